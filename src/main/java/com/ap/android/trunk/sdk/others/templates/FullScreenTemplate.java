/*
 * Builds the vertical layout with a 96 dp icon and a 20 sp title, in white text on a transparent
 * background.
 */
package com.ap.android.trunk.sdk.others.templates;

import android.content.Context;

import com.ap.android.trunk.sdk.ad.nativ.NativeAdInfo;

// The ad's card laid over a video that fills the screen.
public class FullScreenTemplate extends VideoTemplate {
    public FullScreenTemplate(Context context, NativeAdInfo info) {
        super(context, info, 96, 20f, true, false);
    }
}
