/*
 * A plain holder pairing a list of reader pages with a read position. It does no checks: the
 * no-argument constructor leaves the list null, the position is not checked against the list's
 * size, and the getter returns the stored list itself rather than a copy.
 */
package com.ng.mangazone.common.view.read;

import com.ng.mangazone.entity.read.ReadMangaEntity;

import java.util.ArrayList;

/**
 * The pages the reader shows, chapter after chapter, and the page of the first chapter the
 * reader opened at.
 */
public class ReadDataSource {

    private ArrayList<ReadMangaEntity> mangaList;
    private int readPosition;

    public ReadDataSource() {
    }

    public ReadDataSource(ArrayList<ReadMangaEntity> mangaList, int readPosition) {
        this.mangaList = mangaList;
        this.readPosition = readPosition;
    }

    public ArrayList<ReadMangaEntity> getMangaList() {
        return mangaList;
    }

    public void setMangaList(ArrayList<ReadMangaEntity> mangaList) {
        this.mangaList = mangaList;
    }

    public int getReadPosition() {
        return readPosition;
    }

    public void setReadPosition(int readPosition) {
        this.readPosition = readPosition;
    }
}
