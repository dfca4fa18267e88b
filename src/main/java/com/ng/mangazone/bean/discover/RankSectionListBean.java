package com.ng.mangazone.bean.discover;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of the ranking list: the manga of the page and the total the server has. */
public class RankSectionListBean implements Serializable {
    private int total;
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

        public int getMangaId() {
            return mangaId;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }
    }
}
