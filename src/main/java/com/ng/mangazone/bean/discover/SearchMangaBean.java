/*
 * Holds an int total and a list of result records, each a manga with an id, name, author, content,
 * cover URL, theme, hot count and finished flag. The members are fields with getters and setters
 * and no logic. result is an inner class, so each record is tied to an enclosing SearchMangaBean.
 */
package com.ng.mangazone.bean.discover;

import java.io.Serializable;
import java.util.List;

public class SearchMangaBean implements Serializable {

    private static final long serialVersionUID = 2611576172911665348L;
    /**
     * total is stored as given and is not checked against result.size(), so a reader that pages by
     * it should not assume the two are equal.
     */
    private int total;
    /**
     * The field and the inner type are both named result. The accessors spell the type
     * SearchMangaBean.result, which is the same type the field uses.
     */
    private List<result> result;

    public List<SearchMangaBean.result> getResult() {
        return result;
    }

    public void setResult(List<SearchMangaBean.result> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * An inner class, so building one needs a SearchMangaBean, and serializing one writes the
     * enclosing bean too.
     */
    public class result implements Serializable{

        private static final long serialVersionUID = -1333078556733875633L;
        private String mangaAuthor;
        private String mangaContent;
        private String mangaCoverimageUrl;
        private int mangaHot;
        private int mangaId;
        private int mangaIsOver;
        private String mangaName;
        private String mangaTheme;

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

        public int getMangaHot() {
            return mangaHot;
        }

        public void setMangaHot(int mangaHot) {
            this.mangaHot = mangaHot;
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

        public String getMangaTheme() {
            return mangaTheme;
        }

        public void setMangaTheme(String mangaTheme) {
            this.mangaTheme = mangaTheme;
        }
    }
}
