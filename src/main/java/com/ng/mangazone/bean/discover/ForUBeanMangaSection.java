/*
 * Describes one manga section: header fields (icon, title, more-title text), int values for manga
 * type, show-more and show type, and a list of Items. Each Items entry is a manga with author,
 * text, two image URLs, tags and an optional MangaLogo made of color and content strings. Apart
 * from toString, the members are fields with getters and setters and no logic. Items and MangaLogo
 * are inner classes, so each logo is bound to its Items and each Items to its section.
 */
package com.ng.mangazone.bean.discover;

import java.io.Serializable;
import java.util.List;

public class ForUBeanMangaSection implements Serializable {

    private static final long serialVersionUID = 712475958750039602L;

    private String icon;
    /**
     * mangaType, showMore and showType are unchecked ints that default to 0.
     */
    private int mangaType;
    private String moreTitle;
    private int showMore;
    private int showType;
    private String title;
    private List<Items> items;


    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getMangaType() {
        return mangaType;
    }

    public void setMangaType(int mangaType) {
        this.mangaType = mangaType;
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
     * Builds a one-line dump by string concatenation, in a fixed order that puts items second
     * rather than following field order. Null strings print as null inside the quotes and a null
     * list prints as bare null. For example, with icon null, mangaType 2 and everything else
     * unset, the result starts ForUEntityMangaSection{icon='null', items=null, mangaType=2,
     * moreTitle='null', showMore=0. Each element of items prints through its own toString, which
     * Items does not override, so elements show as class name and hash.
     */
    @Override
    public String toString() {
        return "ForUEntityMangaSection{" +
                "icon='" + icon + '\'' +
                ", items=" + items +
                ", mangaType=" + mangaType +
                ", moreTitle='" + moreTitle + '\'' +
                ", showMore=" + showMore +
                ", showType=" + showType +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * An inner class with no serialVersionUID, so an Items needs an enclosing section, and
     * serializing it writes that section. Its stream identity is computed from the class shape.
     */
    public class Items implements Serializable {

        private String mangaAuthor;
        private String mangaContent;
        private String mangaCoverimageUrl;
        private int mangaId;
        private int mangaIsOver;
        /**
         * mangaLogo may be null. mangaLogoType is a separate int, and nothing here checks that the
         * two agree.
         */
        private MangaLogo mangaLogo;
        private int mangaLogoType;
        private String mangaName;
        private String mangaNewestContent;
        /**
         * Two image URLs are kept side by side, mangaCoverimageUrl and mangaPicimageUrl; neither
         * is derived from the other.
         */
        private String mangaPicimageUrl;
        private String mangaTags;

        public String getMangaAuthor() {
            return mangaAuthor;
        }

        public void setMangaAuthor(String mangaAuthor) {
            this.mangaAuthor = mangaAuthor;
        }

        public String getMangaContent() {
            return mangaContent;
        }

        public void setMangaContent(String mangaContent) {
            this.mangaContent = mangaContent;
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

        public MangaLogo getMangaLogo() {
            return mangaLogo;
        }

        public void setMangaLogo(MangaLogo mangaLogo) {
            this.mangaLogo = mangaLogo;
        }

        public int getMangaLogoType() {
            return mangaLogoType;
        }

        public void setMangaLogoType(int mangaLogoType) {
            this.mangaLogoType = mangaLogoType;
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

        public String getMangaPicimageUrl() {
            return mangaPicimageUrl;
        }

        public void setMangaPicimageUrl(String mangaPicimageUrl) {
            this.mangaPicimageUrl = mangaPicimageUrl;
        }

        public String getMangaTags() {
            return mangaTags;
        }

        public void setMangaTags(String mangaTags) {
            this.mangaTags = mangaTags;
        }

        /**
         * Unlike its enclosing Items, it has an explicit serialVersionUID, but as an inner class
         * it still needs an Items instance and serializes that instance along with it.
         */
        public class MangaLogo  implements Serializable{

            private static final long serialVersionUID = 8357697625465083946L;
            private String color;
            private String content;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
