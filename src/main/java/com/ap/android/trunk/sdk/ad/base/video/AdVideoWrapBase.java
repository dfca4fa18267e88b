/*
 * Runs a video ad: it keeps a mute flag, leaves readiness to the subclass's realIsReady, and sends
 * each video start or completion to the listener followed by the matching report.
 */
package com.ap.android.trunk.sdk.ad.base.video;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.api.AdViewInfo;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;

@Keep
public abstract class AdVideoWrapBase extends WrapADBase<AdVideoListener> {
    private boolean isMute;

    protected boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    /**
     * isReady passes this result through unchanged.
     */
    protected abstract boolean realIsReady();

    @Override
    public void callbackAdExposure(AdViewInfo viewInfo) {
        super.callbackAdExposure(viewInfo);
    }

    public void callbackAdVideoStart(AdViewInfo viewInfo) {
        if (null != getListener())
            getListener().onVideoStart(getIntegrationHandler());

        // The report is sent even when no listener is set.
        reportAdVideoStart(viewInfo);
    }

    public void callbackAdVideoComplete(AdViewInfo viewInfo) {
        if (null != getListener())
            getListener().onVideoComplete(getIntegrationHandler());

        reportAdVideoComplete(viewInfo);
    }

    public boolean isReady() {
        return realIsReady();
    }

}
