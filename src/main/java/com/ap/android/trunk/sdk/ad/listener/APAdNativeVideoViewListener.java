/*
 * Callbacks for a self-rendered video view: each change of playback state, given as an
 * APAdNativeVideoState, and the end of playback.
 */
package com.ap.android.trunk.sdk.ad.listener;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.nativ.APAdNativeVideoView;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeVideoState;

@Keep
public interface APAdNativeVideoViewListener {
    void onAPAdNativeVideoViewDidChangeState(APAdNativeVideoView view, APAdNativeVideoState state);

    void onAPAdNativeVideoViewDidPlayFinish(APAdNativeVideoView view);
}
