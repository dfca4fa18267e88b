/*
 * Holds a list of Item records, each carrying a manga id, a name, an HTML form of the name, an
 * author and two int flags. All members are fields with getters and setters and no logic. Item is
 * an inner class, so each Item is bound to an enclosing SearchKeywordBean.
 */
package com.ng.mangazone.bean.discover;

import java.io.Serializable;
import java.util.List;

public class SearchKeywordBean implements Serializable {

    private static final long serialVersionUID = -2101466117944096575L;
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * An inner class despite its own serialVersionUID, so creating an Item needs a
     * SearchKeywordBean, and serializing one writes that bean too.
     */
    public class Item implements Serializable {

        private static final long serialVersionUID = 3621756392072320420L;
        private String mangaAuthor;
        private int mangaId;
        private int mangaIsOver;
        private String mangaName;
        /**
         * mangaNameHtml is kept separately from mangaName. This class neither builds nor escapes
         * it, so whatever markup it holds reaches any view that renders it.
         */
        private String mangaNameHtml;
        private int mangaSectionType;

        public String getMangaAuthor() {
            return mangaAuthor;
        }

        public void setMangaAuthor(String mangaAuthor) {
            this.mangaAuthor = mangaAuthor;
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

        public String getMangaNameHtml() {
            return mangaNameHtml;
        }

        public void setMangaNameHtml(String mangaNameHtml) {
            this.mangaNameHtml = mangaNameHtml;
        }

        public int getMangaSectionType() {
            return mangaSectionType;
        }

        public void setMangaSectionType(int mangaSectionType) {
            this.mangaSectionType = mangaSectionType;
        }
    }
}
