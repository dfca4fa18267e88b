/*
 * A tagged row holder: readhistoryType picks which payload to read. The same object also carries
 * list-only state, so one class serves history entries, headers and ad rows alike.
 */
package com.ng.mangazone.entity.read;

import com.ng.mangazone.bean.ad.AdCommonBean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the merged reading history: readhistoryType 0 a comic (mangaReadhistory), 1 a novel
 * (bookReadhistory); in the Recent list also a time header (titleView) or, with type 2, an ad row
 * (adList), and whether the row is selected in edit mode.
 */
public class ChangedReadhistoryEntity implements Serializable {
    /**
     * Defaults to 0, so a row built without setting it reads as a comic even if only titleView or
     * adList was filled.
     */
    private int readhistoryType;
    private ReadhistoryInfoEntity mangaReadhistory;
    private TxtReadhistoryInfoEntity bookReadhistory;
    /**
     * Null unless set; it holds the header text for header rows.
     */
    private String titleView;
    /**
     * False by default; it is plain view state and is serialized with the row like the other
     * fields.
     */
    private boolean select;
    private List<AdCommonBean> adList;

    public int getReadhistoryType() {
        return readhistoryType;
    }

    public void setReadhistoryType(int readhistoryType) {
        this.readhistoryType = readhistoryType;
    }

    public ReadhistoryInfoEntity getMangaReadhistory() {
        return mangaReadhistory;
    }

    public void setMangaReadhistory(ReadhistoryInfoEntity mangaReadhistory) {
        this.mangaReadhistory = mangaReadhistory;
    }

    public TxtReadhistoryInfoEntity getBookReadhistory() {
        return bookReadhistory;
    }

    public void setBookReadhistory(TxtReadhistoryInfoEntity bookReadhistory) {
        this.bookReadhistory = bookReadhistory;
    }

    public String getTitleView() {
        return titleView;
    }

    public void setTitleView(String titleView) {
        this.titleView = titleView;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<AdCommonBean> getAdList() {
        return adList;
    }

    public void setAdList(List<AdCommonBean> adList) {
        this.adList = adList;
    }
}
