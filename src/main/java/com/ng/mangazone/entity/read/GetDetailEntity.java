/*
 * Adds client-side state to the server's detail bean: three per-group order flags, the chapter
 * list attached to the detail, and a flag for the reader being opened. All are plain fields with
 * getters and setters.
 */
package com.ng.mangazone.entity.read;

import com.ng.mangazone.bean.read.GetDetailBean;
import com.ng.mangazone.bean.read.GetSectionsBean;

/**
 * A manga's detail page: the server's detail plus the chapter list it was completed with, the
 * order each chapter group is shown in, and whether the reader was opened from it.
 */
public class GetDetailEntity extends GetDetailBean {
    /**
     * One flag for each chapter group (words, rolls, episodes); each is false by default, so each
     * group starts in its unreversed order.
     */
    private boolean mangaWordFirstReverse;
    private boolean mangaRollsFirstReverse;
    private boolean mangaEpisodeFirstReverse;
    /**
     * Null until setSectionsBean is called, so readers of the chapter list check for null before
     * use.
     */
    private GetSectionsBean sectionsBean;
    /**
     * False unless set.
     */
    private boolean goToReadActivity;

    public boolean getMangaWordFirstReverse() {
        return mangaWordFirstReverse;
    }

    public void setMangaWordFirstReverse(boolean mangaWordFirstReverse) {
        this.mangaWordFirstReverse = mangaWordFirstReverse;
    }

    public boolean getMangaRollsFirstReverse() {
        return mangaRollsFirstReverse;
    }

    public void setMangaRollsFirstReverse(boolean mangaRollsFirstReverse) {
        this.mangaRollsFirstReverse = mangaRollsFirstReverse;
    }

    public boolean getMangaEpisodeFirstReverse() {
        return mangaEpisodeFirstReverse;
    }

    public void setMangaEpisodeFirstReverse(boolean mangaEpisodeFirstReverse) {
        this.mangaEpisodeFirstReverse = mangaEpisodeFirstReverse;
    }

    public GetSectionsBean getSectionsBean() {
        return sectionsBean;
    }

    public void setSectionsBean(GetSectionsBean sectionsBean) {
        this.sectionsBean = sectionsBean;
    }

    public boolean getGoToReadActivity() {
        return goToReadActivity;
    }

    public void setGoToReadActivity(boolean goToReadActivity) {
        this.goToReadActivity = goToReadActivity;
    }
}
