/*
 * Base for interstitial wrappers: it keeps a mute flag that subclasses read through isMute,
 * reports a non-video interstitial unless a subclass overrides isVideo, and routes isReady to the
 * subclass's realIsReady.
 */
package com.ap.android.trunk.sdk.ad.base.interstitial;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.base.WrapADBase;

@Keep
public abstract class AdInterstitialWrapBase extends WrapADBase<AdInterstitialWrapListener> {
    private boolean isMute;

    protected boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    /**
     * 是否为视频插屏
     */
    public boolean isVideo() {
        return false;
    }

    public boolean isReady() {
        return realIsReady();
    }

    protected abstract boolean realIsReady();
}
