/*
 * Carries two separate lists, mangas and books, each null until set. An item must be matched to
 * its request by its own fields, because the lists keep no link to the ids that were asked for.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;
import java.util.ArrayList;

/** manga/getBatchDetail's answer: the current details of several comics and novels at once. */
public class GetBatchDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private ArrayList<MangaDetailBean> mangas;
    private ArrayList<TxtDetailBean> books;

    public ArrayList<MangaDetailBean> getMangas() {
        return mangas;
    }

    public void setMangas(ArrayList<MangaDetailBean> mangas) {
        this.mangas = mangas;
    }

    public ArrayList<TxtDetailBean> getBooks() {
        return books;
    }

    public void setBooks(ArrayList<TxtDetailBean> books) {
        this.books = books;
    }
}
