/*
 * Holds one rank section of the "for you" page: a header with icon, title and "more" label, and a
 * list of ranked comics. Each Items entry carries what a cell needs to draw one comic and the id
 * that opens it. rank comes from the server and can label the order, while the list keeps the
 * order the server sent. The class and its nested type are Serializable with fixed ids, so a
 * section can be passed between screens.
 */
package com.ng.mangazone.bean.discover;

import java.io.Serializable;
import java.util.List;

/**
 * A rank section of the "for you" page: a header, the top comics in rank order, and a "more" that
 * opens the whole rank list.
 */
public class ForUBeanRankSection implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The header icon's image URL.
     */
    private String icon;
    /**
     * The text of the "more" link that opens the whole rank list.
     */
    private String moreTitle;
    /**
     * Given as the server sends it and read by whoever builds the header.
     */
    private int showMore;
    private String title;
    /**
     * Comics in the order the server sent; may be null when the section is empty.
     */
    private List<Items> items;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public int getShowMore() {
        return showMore;
    }

    public void setShowMore(int showMore) {
        this.showMore = showMore;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Items> getItems() {
        return items;
    }

    public void setItems(List<Items> items) {
        this.items = items;
    }

    public static class Items implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * The id used to open this comic.
         */
        private int mangaId;
        private String mangaName;
        private String mangaAuthor;
        /**
         * The cover's image URL.
         */
        private String mangaCoverimageUrl;
        /**
         * Position in the rank as given by the server, kept apart from the list index.
         */
        private int rank;

        public int getMangaId() {
            return mangaId;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public String getMangaName() {
            return mangaName;
        }

        public void setMangaName(String mangaName) {
            this.mangaName = mangaName;
        }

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

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }
}
