/*
 * Holds an int limit and a list of Manga records. Each record gives an id, name, author, cover
 * URL, newest content and newest time as strings, a newest section id and two int flags.
 * Everything is a field with a getter and setter and no logic. Manga is an inner class, so every
 * record is tied to an enclosing LatestBean.
 */
package com.ng.mangazone.bean.discover;

import java.io.Serializable;
import java.util.List;

public class LatestBean implements Serializable {

    private static final long serialVersionUID = -4475754627711360493L;
    /**
     * limit is stored as given; nothing here compares it with the size of mangas, which may hold
     * more or fewer entries.
     */
    private int limit;
    /**
     * Null until set. The getter returns the stored list, so callers that modify it modify this
     * bean.
     */
    private List<Manga> mangas;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public List<Manga> getMangas() {
        return mangas;
    }

    public void setMangas(List<Manga> mangas) {
        this.mangas = mangas;
    }

    /**
     * Has an explicit serialVersionUID but is still an inner class, so building a Manga needs a
     * LatestBean, and serializing one writes that LatestBean too.
     */
    public class Manga  implements Serializable{

        private static final long serialVersionUID = 6838322788540301141L;
        private String mangaAuthor;
        private String mangaCoverimageUrl;
        private int mangaId;
        private int mangaIsOver;
        private String mangaName;
        private String mangaNewestContent;
        /**
         * The newest time is kept as a String and never parsed here, so any date handling is up to
         * the reader.
         */
        private String mangaNewestTime;
        private int mangaNewsectionId;
        private int sectionIsNewest;

        public String getMangaAuthor() {
            return mangaAuthor;
        }

        public void setMangaAuthor(String mangaAuthor) {
            this.mangaAuthor = mangaAuthor;
        }

        public String getMangaCoverimageUrl() {
            return mangaCoverimageUrl;
        }

        public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
            this.mangaCoverimageUrl = mangaCoverimageUrl;
        }

        public int getMangaId() {
            return mangaId;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public int getMangaIsOver() {
            return mangaIsOver;
        }

        public void setMangaIsOver(int mangaIsOver) {
            this.mangaIsOver = mangaIsOver;
        }

        public String getMangaName() {
            return mangaName;
        }

        public void setMangaName(String mangaName) {
            this.mangaName = mangaName;
        }

        public String getMangaNewestContent() {
            return mangaNewestContent;
        }

        public void setMangaNewestContent(String mangaNewestContent) {
            this.mangaNewestContent = mangaNewestContent;
        }

        public String getMangaNewestTime() {
            return mangaNewestTime;
        }

        public void setMangaNewestTime(String mangaNewestTime) {
            this.mangaNewestTime = mangaNewestTime;
        }

        public int getMangaNewsectionId() {
            return mangaNewsectionId;
        }

        public void setMangaNewsectionId(int mangaNewsectionId) {
            this.mangaNewsectionId = mangaNewsectionId;
        }

        public int getSectionIsNewest() {
            return sectionIsNewest;
        }

        public void setSectionIsNewest(int sectionIsNewest) {
            this.sectionIsNewest = sectionIsNewest;
        }
    }
}
