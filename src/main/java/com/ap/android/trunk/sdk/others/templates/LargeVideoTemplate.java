/*
 * Builds the vertical layout with a 72 dp icon and an 18 sp title, in dark text on white.
 */
package com.ap.android.trunk.sdk.others.templates;

import android.content.Context;

import com.ap.android.trunk.sdk.ad.nativ.NativeAdInfo;

// The ad's full card, under a short video.
public class LargeVideoTemplate extends VideoTemplate {
    public LargeVideoTemplate(Context context, NativeAdInfo info) {
        super(context, info, 72, 18f, true, true);
    }
}
