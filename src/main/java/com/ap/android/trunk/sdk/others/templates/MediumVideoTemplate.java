/*
 * Builds the horizontal layout with a 56 dp icon and a 16 sp title, in dark text on white, without
 * the app line.
 */
package com.ap.android.trunk.sdk.others.templates;

import android.content.Context;

import com.ap.android.trunk.sdk.ad.nativ.NativeAdInfo;

// The ad's card under a video of medium height.
public class MediumVideoTemplate extends VideoTemplate {
    public MediumVideoTemplate(Context context, NativeAdInfo info) {
        super(context, info, 56, 16f, false, true);
    }
}
