/*
 * Holds the reader's mutable state: detail and read-history entities, section and page position,
 * page count, display mode, and finished and auto-scroll flags. The getters and setters read and
 * write fields with no checks. sectionIndex and pageIndex start at -1, pageCount at 0 and
 * autoScroll at true until a setter changes them.
 */
package app.reader;

import com.ng.mangazone.base.BaseMarker;
import com.ng.mangazone.common.view.MyListView;
import com.ng.mangazone.entity.read.GetDetailEntity;
import com.ng.mangazone.entity.read.ReadhistoryInfoEntity;

public class ReaderState implements BaseMarker {

    private GetDetailEntity detailEntity;
    private ReadhistoryInfoEntity readhistory;
    private boolean isPrepared = false;
    private int sectionIndex = -1;
    private int pageIndex = -1;
    private int pageCount = 0;
    private boolean finished = false;
    private boolean autoScroll = true;
    private int displayMode = 0;

    public int getSectionIndex() {

        return this.sectionIndex;
    }

    public int getPageIndex() {

        return this.pageIndex;
    }

    public MyListView.ListListener getListListener() {

        // Always returns null; this state keeps no list listener.
        return null;
    }

    public int getPageCount() {

        return this.pageCount;
    }

    public int getDisplayMode() {

        return this.displayMode;
    }

    public GetDetailEntity getDetailEntity() {

        return this.detailEntity;
    }

    public ReadhistoryInfoEntity getReadhistory() {

        return this.readhistory;
    }

    public boolean isAutoScroll() {

        return this.autoScroll;
    }

    public boolean isFinished() {

        return this.finished;
    }

    public void setSectionIndex(int sectionIndex) {

        this.sectionIndex = sectionIndex;
    }

    public void setPageIndex(int pageIndex) {

        this.pageIndex = pageIndex;
    }

    public void setAutoScroll(boolean autoScroll) {

        this.autoScroll = autoScroll;
    }

    public void setPageCount(int pageCount) {

        this.pageCount = pageCount;
    }

    public void setDisplayMode(int displayMode) {

        this.displayMode = displayMode;
    }

    public void setFinished(boolean finished) {

        this.finished = finished;
    }

    public void setDetailEntity(GetDetailEntity getDetailEntity) {

        this.detailEntity = getDetailEntity;
    }

    public void setReadhistory(ReadhistoryInfoEntity readhistoryInfoEntity) {

        this.readhistory = readhistoryInfoEntity;
    }

    // The detail screens' names for the same values: the comic's id is kept as pageIndex, whether
    // it is new as autoScroll and the chapter read last as sectionIndex.

    public int getMangaId() {

        // Reads the same field as getPageIndex, so any setPageIndex call also changes the id
        // reported here; a fresh state reports -1.
        return this.pageIndex;
    }

    public GetDetailEntity getDetail() {

        return this.detailEntity;
    }

    public boolean isNewWork() {

        // Shares autoScroll, which defaults to true, so a new state reports a new work until
        // setAutoScroll(false) is called.
        return this.autoScroll;
    }

    public int getHadReadSectionId() {

        // Shares sectionIndex with getSectionIndex, so it also starts at -1.
        return this.sectionIndex;
    }

    public ReadhistoryInfoEntity getReadHistoryInfo() {

        // Returns the same object as getReadhistory, without making a copy.
        return this.readhistory;
    }
}
