/*
 * A RelativeLayout that wraps an APAdBanner. The constructor inflates a layout into itself, finds
 * the container view inside it and builds the banner over that container, mapping banner callbacks
 * onto the public listener. When the SDK is disabled, nothing is inflated and banner stays null,
 * so load reports a failure, the setters do nothing and getECPM returns 0. load may start the
 * banner only once, while the size, refresh interval and deep-link tip setters write straight into
 * the banner's fields.
 */
package com.ap.android.trunk.sdk.ad.banner;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.listener.APAdBannerViewListener;
import com.ap.android.trunk.sdk.ad.utils.DensityUtils;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.ap.android.trunk.sdk.core.others.ErrorCodes;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.IdentifierGetter;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.SdkStateCheck;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

public class APAdBannerView extends RelativeLayout {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private ViewGroup container;
    private APAdBanner banner;
    private APAdBannerViewListener listener;
    /**
     * Set after the first successful call to banner.load(); any later load is refused with a
     * no-fill error.
     */
    private boolean loaded = false;

    /**
     * Needs APCore's context, since both the view and the inflater use it; size is only logged
     * here and is not passed to the banner.
     */
    public APAdBannerView(String pid, APAdBannerSize size, final APAdBannerViewListener listener) {
        super(APCore.getContext());
        this.listener = listener;
        if (!SdkStateCheck.isDisabled()) {
            // Inflating with this view as root attaches the layout to it and returns this view, so
            // findViewById searches the newly attached children for the container.
            this.container = (ViewGroup) LayoutInflater.from(APCore.getContext()).inflate(IdentifierGetter.getLayoutIdentifier(APCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})), this)
                    .findViewById(IdentifierGetter.getIDIdentifier(APCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})));
            LogUtils.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + size.getSize());
            this.banner = new APAdBanner(pid, this.container, new APAdBanner.BannerListener() {
                
                @Override
                public final void onReady() {
                    listener.onAPAdBannerViewLoadSuccess(APAdBannerView.this);
                }

                
                @Override
                public final void onExposed() {
                    listener.onAPAdBannerViewPresentSuccess(APAdBannerView.this);
                }

                
                // A failure without a code is only logged; the listener hears of failures only
                // through onError.
                @Override
                public final void onLoadFailed() {
                    LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                
                @Override
                public final void onError(int code, String msg) {
                    listener.onAPAdBannerViewLoadFail(APAdBannerView.this, new APAdError(code, msg));
                }
            });
        }
    }

    /**
     * Converts each dp value to pixels and clamps it to the screen: if the width comes to 1200 px
     * on a screen 1080 px wide, the width becomes 1080.
     */
    private int[] calculateSize(int widthDp, int heightDp) {
        int destWidth = DensityUtils.dpToPx(getContext(), widthDp);
        int destHeight = DensityUtils.dpToPx(getContext(), heightDp);
        if (destWidth > CoreUtils.getScreenWidth(getContext())) {
            destWidth = CoreUtils.getScreenWidth(getContext());
        }
        if (destHeight > CoreUtils.getScreenHeight(getContext())) {
            destHeight = CoreUtils.getScreenHeight(getContext());
        }
        return new int[] { destWidth, destHeight };
    }

    /**
     * Errors from the banner's own destroy are logged at warn level and not rethrown.
     */
    public void destroy() {
        try {
            if (this.banner != null) {
                this.banner.destroy();
            }
        } catch (Throwable th) {
            LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), th);
        }
    }

    @Keep
    public int getECPM() {
        if (this.banner != null) {
            return this.banner.getECPM();
        }
        return 0;
    }

    public void load() {
        try {
            // A missing banner and a repeat call produce the same no-fill error, so a view can be
            // loaded at most once.
            if (this.banner == null || this.loaded) {
                if (this.listener != null) {
                    this.listener.onAPAdBannerViewLoadFail(this, new APAdError(ErrorCodes.AP_AD_STATUS_CODE_NO_FILL, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return;
            }
            this.banner.load();
            // Set only after banner.load() returns; if that throws, loaded stays false and a retry
            // is still allowed.
            this.loaded = true;
        } catch (Throwable th) {
            if (this.listener != null) {
                // Thrown errors are also reported as no fill, with the throwable's text appended
                // to the message.
                this.listener.onAPAdBannerViewLoadFail(this, new APAdError(ErrorCodes.AP_AD_STATUS_CODE_NO_FILL, StringDecoder.decode(new byte[]{}, new byte[]{}) + th));
            }
        }
    }

    public void setDeeplinkTipWithTitle(String title) {
        try {
            // Null or empty titles are ignored, keeping the banner's previous tip.
            if (!(this.banner == null || TextUtils.isEmpty(title))) {
                this.banner.deepLinkTips = title;
            }
        } catch (Exception e) {
            CoreUtils.handleExceptions(e);
        }
    }

    // 刷新间隔（秒），非零值最小为20秒，0表示不刷新
    public void setRefreshTimer(int i) {
        if (this.banner == null) {
            return;
        }
        // Negative values are ignored. For example, 5 becomes 20 and is stored as 20000 ms, 45 is
        // stored as 45000 ms, and 0 stays 0.
        if (i >= 0) {
            if (i != 0) {
                i = Math.max(20, i);
            }
            // Multiplying by 1000L makes the product a long, so large second counts don't overflow
            // int.
            this.banner.refreshIntervalMillis = i * 1000L;
        }
    }

    /**
     * Uses the same dp-to-pixel conversion and screen clamp as calculateSize, then applies the
     * size both to the container's layout params and to the banner helper's width and height.
     */
    public void setImageAcceptedSize(int widthDp, int heightDp) {
        try {
            int destWidth = DensityUtils.dpToPx(getContext(), widthDp);
            int destHeight = DensityUtils.dpToPx(getContext(), heightDp);
            if (destWidth > CoreUtils.getScreenWidth(getContext())) {
                destWidth = CoreUtils.getScreenWidth(getContext());
            }
            if (destHeight > CoreUtils.getScreenHeight(getContext())) {
                destHeight = CoreUtils.getScreenHeight(getContext());
            }
            int acceptedWidth = destWidth;
            int acceptedHeight = destHeight;
            // The container stays null when the constructor skipped inflation because the SDK was
            // disabled.
            if (this.container != null) {
                this.container.setLayoutParams(new LayoutParams(acceptedWidth, acceptedHeight));
            }
            // The size is stored in the helper only when both the banner and its helper exist.
            if (!(this.banner == null || this.banner.bannerHelper == null)) {
                this.banner.bannerHelper.width = acceptedWidth;
                this.banner.bannerHelper.height = acceptedHeight;
            }
        } catch (Throwable th) {
            LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), th);
        }
    }
}
