/*
 * Pairs the chapter to fetch, as a ReadChapterBean, with the mdi text. Both are null until set and
 * neither is checked here, so a reply without sectionItem leaves callers nothing to download.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * manga/getSectionDownloadInfo's answer: the chapter to download (its pages, hosts and query, as
 * the reader gets them) and mdi, a value the download service keeps in the settings.
 */
public class DownUrlBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private ReadChapterBean sectionItem;
    private String mdi;

    public ReadChapterBean getSectionItem() {
        return sectionItem;
    }

    public void setSectionItem(ReadChapterBean sectionItem) {
        this.sectionItem = sectionItem;
    }

    public String getMdi() {
        return mdi;
    }

    public void setMdi(String mdi) {
        this.mdi = mdi;
    }
}
