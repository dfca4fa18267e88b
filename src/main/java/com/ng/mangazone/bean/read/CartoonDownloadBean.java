/*
 * Stores a downloaded chapter's fields and exposes them only through toReadChapterBean, the one
 * way to read them.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A chapter's download record as older versions cached it: the comic and chapter, and where its
 * pages come from. The reader turns it into a ReadChapterBean.
 */
public class CartoonDownloadBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int mangaId;
    private String mangaName;
    private int mangaSectionId;
    private String mangaSectionName;
    private ArrayList<String> hostList;
    private ArrayList<String> mangaSectionImages;
    private String query;

    /**
     * Builds a new ReadChapterBean and copies the seven fields across one by one. The class
     * declares no setters or constructor, so the fields hold values only after deserialization;
     * otherwise the result carries 0 and null.
     */
    public ReadChapterBean toReadChapterBean() {
        ReadChapterBean bean = new ReadChapterBean();
        bean.setMangaId(mangaId);
        bean.setMangaName(mangaName);
        bean.setMangaSectionId(mangaSectionId);
        bean.setMangaSectionName(mangaSectionName);
        bean.setHostList(hostList);
        bean.setMangaSectionImages(mangaSectionImages);
        bean.setQuery(query);
        return bean;
    }
}
