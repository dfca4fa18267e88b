/*
 * Builds the horizontal layout with a 40 dp icon and a 15 sp title, in dark text on white, without
 * the app line.
 */
package com.ap.android.trunk.sdk.others.templates;

import android.content.Context;

import com.ap.android.trunk.sdk.ad.nativ.NativeAdInfo;

// The ad's card in one line, under a tall video.
public class SmallVideoTemplate extends VideoTemplate {
    public SmallVideoTemplate(Context context, NativeAdInfo info) {
        super(context, info, 40, 15f, false, true);
    }
}
