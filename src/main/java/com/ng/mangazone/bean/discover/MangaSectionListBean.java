/*
 * Holds one page of a category's manga list, together with the server's total count, so a caller
 * can tell whether more pages remain. Each Manga carries an id, a name, a cover URL and the
 * newest-content text shown under the cover.
 */
package com.ng.mangazone.bean.discover;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of a category's manga list: the manga of the page and the total the server has. */
public class MangaSectionListBean implements Serializable {
    /**
     * Counts every manga in the category, not this page. For example, a total of 45 with pages of
     * 20 means a third page is still to load after 40.
     */
    private int total;
    /**
     * A concrete ArrayList, so it can be put into a Bundle or Intent with the Serializable entries
     * as they are.
     */
    private ArrayList<Manga> mangas;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<Manga> getMangas() {
        return mangas;
    }

    public void setMangas(ArrayList<Manga> mangas) {
        this.mangas = mangas;
    }

    public static class Manga implements Serializable {
        private int mangaId;
        private String mangaName;
        private String mangaCoverimageUrl;
        /**
         * The latest-update text, shown as given.
         */
        private String mangaNewestContent;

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

        public String getMangaCoverimageUrl() {
            return mangaCoverimageUrl;
        }

        public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
            this.mangaCoverimageUrl = mangaCoverimageUrl;
        }

        public String getMangaNewestContent() {
            return mangaNewestContent;
        }

        public void setMangaNewestContent(String mangaNewestContent) {
            this.mangaNewestContent = mangaNewestContent;
        }
    }
}
