/*
 * Static helpers that the reader's last page calls, each taking the ReadActivity and then starting
 * another screen or finishing this one. Opening the detail screen pairs with playTransitionIn, and
 * leaving pairs with playTransitionOut. Both act only on an Activity context, since
 * overridePendingTransition belongs to Activity. Each must follow the startActivity or finish call
 * it animates.
 */
package com.ng.mangazone.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ng.mangazone.activity.MainActivity;
import com.ng.mangazone.activity.read.DetailActivity;
import com.ng.mangazone.activity.read.ReadActivity;

/**
 * Where the reader's last-page buttons lead, and the screen transitions of the reader.
 */
public class ActivityNavigator {

    /** Shares the chapter being read as text. */
    public static void shareClicked(ReadActivity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getShareText());
        // A null title leaves the chooser with its default heading.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /** The manga's comments live on its detail page. */
    public static void commentClicked(ReadActivity activity) {
        openDetail(activity, activity.getMangaId());
    }

    public static void backClicked(ReadActivity activity) {
        activity.finish();
        // Runs after finish so that the slide-out replaces the default exit animation of this
        // close.
        playTransitionOut(activity);
    }

    /** More recommendations: back to the home screen. */
    public static void recommendClicked(ReadActivity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and drops the screens above it
        // instead of stacking a new one; the reader then finishes itself as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** The last page changed the favourite: the reader's own favourite icon follows. */
    public static void collectClicked(ReadActivity activity) {
        activity.onCollectChanged();
    }

    public static void openDetail(Context context, int mangaId) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("id", mangaId);
        context.startActivity(intent);
        playTransitionIn(context);
    }

    public static void playTransitionIn(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
        }
    }

    public static void playTransitionOut(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
        }
    }
}
