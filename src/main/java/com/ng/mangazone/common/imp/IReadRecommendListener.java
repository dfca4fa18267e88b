/*
 * Declares the single callback for last-page clicks; mangaId matters only for the MANGA type.
 */
package com.ng.mangazone.common.imp;

/**
 * Clicks on the reader's last page: share, comment, back, or a recommended manga (with its id).
 */
public interface IReadRecommendListener {

    enum ClickType {SHARE, COMMENT, BACK, MANGA}

    void onClick(ClickType type, int mangaId);
}
