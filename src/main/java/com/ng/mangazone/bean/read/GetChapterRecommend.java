/*
 * Carries a list of recommended mangas, each with only an id, a name and a cover URL. That is
 * enough to show a tile and open the manga by id. The list is null until set and keeps the order
 * it was given.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * manga/chapterRecommend: the mangas recommended on the reader's last page.
 */
public class GetChapterRecommend implements Serializable {
    private static final long serialVersionUID = 1L;

    private ArrayList<Manga> mangas;

    public ArrayList<Manga> getMangas() {
        return mangas;
    }

    public void setMangas(ArrayList<Manga> mangas) {
        this.mangas = mangas;
    }

    public static class Manga implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The only field that identifies the manga; the name and cover are for display.
         */
        private int mangaId;
        private String mangaName;
        private String mangaCoverimageUrl;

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
    }
}
