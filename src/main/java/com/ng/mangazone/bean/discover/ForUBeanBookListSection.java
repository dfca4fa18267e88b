/*
 * Describes one book-list section: header text and icon, two int show flags, and a list of Items.
 * Each Items entry carries its own title, text and image plus a list of MangaItem entries, each
 * holding a manga id and cover image. The classes are plain fields with getters and setters and no
 * logic. Items and MangaItem are inner classes, so each entry is tied to its enclosing section
 * object.
 */
package com.ng.mangazone.bean.discover;

import java.io.Serializable;
import java.util.List;

public class ForUBeanBookListSection implements Serializable {

    private static final long serialVersionUID = 4817007634676179604L;
    private String icon;
    private String moreTitle;
    /**
     * showMore and showType are unchecked ints, 0 by default; this class attaches no meaning to
     * them.
     */
    private int showMore;
    private int showType;
    private String title;
    /**
     * Null until set. The getter returns the stored list itself, not a copy.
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

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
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

    /**
     * An inner class without a serialVersionUID, so an Items needs an enclosing
     * ForUBeanBookListSection and is serialized together with it. Its stream identity is computed
     * from its shape.
     */
    public class Items implements Serializable {

        private String content;
        private int id;
        private String imageUrl;
        private String title;
        private List<MangaItem> mangaItems;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<MangaItem> getMangaItems() {
            return mangaItems;
        }

        public void setMangaItems(List<MangaItem> mangaItems) {
            this.mangaItems = mangaItems;
        }

        /**
         * Nested inside Items, so creating a MangaItem takes an Items, which takes a section, and
         * serializing one writes the whole chain.
         */
        public class MangaItem implements Serializable {

            private String mangaCoverImageUrl;
            private int mangaId;

            public String getMangaCoverImageUrl() {
                return mangaCoverImageUrl;
            }

            public void setMangaCoverImageUrl(String mangaCoverImageUrl) {
                this.mangaCoverImageUrl = mangaCoverImageUrl;
            }

            public int getMangaId() {
                return mangaId;
            }

            public void setMangaId(int mangaId) {
                this.mangaId = mangaId;
            }
        }
    }
}
