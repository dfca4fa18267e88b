/*
 * Base for a platform's banner wrapper: a subclass supplies getAdView, and getView wraps it so
 * that a failure never throws to the caller.
 */
package com.ap.android.trunk.sdk.ad.base.banner;

import android.view.View;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.base.WrapADBase;

@Keep
public abstract class AdBannerWrapBase extends WrapADBase<BannerAdListener> {
    /**
     * Null until setBannerHelper is called.
     */
    private BannerHelper bannerHelper;

    public void setBannerHelper(BannerHelper bannerHelper) {
        this.bannerHelper = bannerHelper;
    }

    protected BannerHelper getBannerHelper() {
        return bannerHelper;
    }

    /**
     * 平台的横幅 view；取不到时为 null
     */
    public View getView() {
        // Catches any Throwable, errors included, prints it through printStackTrace and returns
        // null. A view that does come back is first passed to
        // watchingViewAttachStateToUnregisterAppRunningState.
        try {
            View view = getAdView();
            if (view != null) {
                watchingViewAttachStateToUnregisterAppRunningState(view);
            }
            return view;
        } catch (Throwable e) {
            printStackTrace(e);
            return null;
        }
    }

    protected abstract View getAdView() throws Exception;
}
