/*
 * A single static check that returns whether a diversion exists and hides the progress bar when
 * one does; the result tells the caller which mode to set up.
 */
package com.ng.mangazone.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ng.mangazone.bean.read.AppDiversion;

/**
 * Puts the age dialog in diversion mode when the server sent a diversion for the manga.
 */
public class DiversionUtils {

    /**
     * True when there is a diversion: the dialog then confirms on its bottom line and shows no
     * progress (the diversion names no app to fetch); false leaves the dialog as it is.
     */
    public static boolean setupDiversion(Context context, Dialog dialog, AppDiversion diversion,
                                         TextView progressInfo, ProgressBar progressBar) {
        if (diversion == null) {
            return false;
        }
        // The bar may be null, and then only the result is given.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        return true;
    }
}
