/*
 * Declares the reader's callback for each touch kind and for the page entity that was touched.
 */
package com.ng.mangazone.common.imp;

import com.ng.mangazone.entity.read.ReadMangaEntity;

/**
 * Taps in the reader: a drag, or a tap on the left, right or centre third of the screen, and the
 * page that was tapped.
 */
public interface IReadMangaTouchListener {

    enum ReadMangaTouch {TOUCH, TOUCH_LEFT, TOUCH_RIGHT, TOUCH_CENTER}

    void onTouch(ReadMangaTouch touch);

    void onPageTouch(ReadMangaEntity entity);
}
