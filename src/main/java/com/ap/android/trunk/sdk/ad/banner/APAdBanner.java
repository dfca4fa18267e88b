/*
 * Shows a banner ad inside a container supplied by the caller. When a refresh interval is set, it
 * keeps swapping in new banners while the container stays on screen. A main-looper Handler drives
 * the cycle with four messages: load retries while the container is hidden, a 2-second tick that
 * adds up visible time, show retries, and a check that decides when to swap banners. A request
 * goes through the loader to loadWrapAd, which constructs and loads each wrap, and a successful
 * load reaches checkRefresh and then showBanner. A per-slot failure cache makes repeatedly failing
 * sources skip loading until an expire time passes.
 */
package com.ap.android.trunk.sdk.ad.banner;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.APBaseAD;
import com.ap.android.trunk.sdk.ad.base.AdConfig;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.ap.android.trunk.sdk.ad.base.banner.BannerAdListener;
import com.ap.android.trunk.sdk.ad.base.banner.BannerHelper;
import com.ap.android.trunk.sdk.ad.utils.DensityUtils;
import com.ap.android.trunk.sdk.ad.utils.ViewUtils;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.others.ErrorCodes;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.MapUtils;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class APAdBanner extends APBaseAD {

    /**
     * Used by getMaxLoadCount when the slot config has no value (getInt gives -1) or reading it
     * throws.
     */
    private static final int DEFAULT_MAX_LOAD_COUNT = 3;
    private static final int MSG_LOAD = 1;
    private static final int MSG_TICK = 2;
    private static final int MSG_SHOW = 3;
    private static final int MSG_CHECK = 4;
    /**
     * Also serves as the retry delay for loading or showing while the container is hidden, and as
     * the shortest delay between refresh checks.
     */
    private static final int TICK_MILLIS = 2000;

    /**
     * Visible time since the current banner was shown. Only MSG_TICK advances it, and only while
     * the container is visible; setHandler resets it to zero.
     */
    private final AtomicLong elapsedMillis = new AtomicLong(0);
    /**
     * Keyed by the platform slot id. An entry exists only after a failed load with refresh on, and
     * a successful load of that slot removes it.
     */
    private final Map<String, CacheEntry> loadedCache = new HashMap<>();
    private final BannerListener listener;
    private final ViewGroup container;
    final BannerHelper bannerHelper;
    /**
     * Zero or less means refresh is off (see isRefreshEnabled).
     */
    long refreshIntervalMillis = 0;
    String deepLinkTips;
    /**
     * The banner currently on screen, null until the first showBanner succeeds; checkRefresh
     * treats null as "show immediately".
     */
    private APADIntegrationHandler currentHandler;
    /**
     * Tagged onto the next request by requestAd; replaced in setHandler each time a banner is
     * shown.
     */
    private String requestId = UUID.randomUUID().toString();

    private final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Once the ad is destroyed, any message still queued does nothing.
            if (isDestroyed()) return;
            switch (msg.what) {
                case MSG_LOAD:
                    tryLoadWhenVisible();
                    return;
                case MSG_TICK:
                    // only count time while the container is visible
                    if (ViewUtils.isVisible(container)) {
                        elapsedMillis.set(elapsedMillis.get() + TICK_MILLIS);
                    }
                    // Each tick posts the next one, so time keeps accruing until checkRefresh or
                    // destroy removes MSG_TICK.
                    sendEmptyMessageDelayed(MSG_TICK, TICK_MILLIS);
                    return;
                case MSG_SHOW:
                    showBanner();
                    return;
                case MSG_CHECK:
                    checkRefresh();
                    break;
            }
        }
    };

    public APAdBanner(String adX, ViewGroup container, BannerListener listener) {
        super(adX, APAdType.BANNER);
        this.listener = listener;
        this.container = container;
        container.removeAllViews();
        bannerHelper = new BannerHelper(APCore.getContext());
        bannerHelper.buttonWidth = DensityUtils.dpToPx(bannerHelper.context, 68.0f);
        bannerHelper.buttonHeight = DensityUtils.dpToPx(bannerHelper.context, 28.0f);
        bannerHelper.buttonTextSize = 12.0f;
        bannerHelper.iconSize = DensityUtils.dpToPx(bannerHelper.context, 15.0f);
        bannerHelper.iconMargin = DensityUtils.dpToPx(bannerHelper.context, 14.0f);
        bannerHelper.padding = DensityUtils.dpToPx(bannerHelper.context, 10.0f);
        bannerHelper.titleTextSize = 14;
        bannerHelper.descTextSize = 11;
        bannerHelper.itemSpacing = DensityUtils.dpToPx(bannerHelper.context, 5.0f);
        // The label is sized as five times the measured width of one decoded string, plus the
        // padding.
        bannerHelper.labelWidth = DensityUtils.measureText(bannerHelper.context, StringDecoder.decode(new byte[]{}, new byte[]{})) * 5.0f
                + bannerHelper.padding;
        bannerHelper.imageSize = DensityUtils.dpToPx(bannerHelper.context, 40.0f);
        bannerHelper.closeSize = DensityUtils.dpToPx(bannerHelper.context, 14.0f);
    }

    /**
     * Called after a load succeeds. Example with a 30000 ms interval: at 22000 ms elapsed it
     * re-checks in max(2000, 8000) = 8000 ms; at 29000 ms it re-checks in max(2000, 1000) = 2000
     * ms, never faster than one tick.
     */
    private void checkRefresh() {
        if (currentHandler != null) {
            boolean shouldTryShow = elapsedMillis.get() >= refreshIntervalMillis;
            LogUtils.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldTryShow
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshIntervalMillis);
            if (shouldTryShow) {
                // The old tick chain is stopped first because showBanner posts a new MSG_TICK. Two
                // chains would add visible time twice as fast.
                messageHandler.removeMessages(MSG_TICK);
                LogUtils.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                showBanner();
                return;
            }
            long t = Math.max(TICK_MILLIS, refreshIntervalMillis - elapsedMillis.get());
            LogUtils.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + t);
            messageHandler.sendEmptyMessageDelayed(MSG_CHECK, t);
        } else {
            LogUtils.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // No banner is showing yet, so the first loaded one is shown without waiting for the
            // interval.
            showBanner();
        }
    }

    @Override
    public final void releaseResources() {
    }

    @Override
    public void destroy() {
        super.destroy();
        // Destroys the wrap of the banner on screen, then drops every queued message so no load,
        // tick, show or check runs afterwards.
        destroyHandler(currentHandler);
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final boolean isPreloadEnabled() {
        return false;
    }

    private void setBannerSize(int w, int h) {
        if (bannerHelper != null) {
            bannerHelper.width = w;
            bannerHelper.height = h;
        }
    }

    private void setRefreshInterval(int seconds) {
        // The long literal keeps the product in long arithmetic, so a large second count cannot
        // overflow an int; for example, 30 becomes 30000.
        refreshIntervalMillis = seconds * 1000L;
    }

    private void removeFromCache(APADIntegrationHandler handler) {
        // A slot that loads successfully loses its failure record, which restores its full load
        // allowance.
        loadedCache.remove(handler.platform.slotId);
    }

    /**
     * Polls every TICK_MILLIS until the container is visible, so no request is made for a banner
     * nobody can see.
     */
    private void tryLoadWhenVisible() {
        LogUtils.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (ViewUtils.isVisible(container)) {
            LogUtils.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestAd();
        } else {
            LogUtils.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            messageHandler.sendEmptyMessageDelayed(MSG_LOAD, TICK_MILLIS);
        }
    }

    private void requestAd() {
        // Does nothing without a loader or source list. The current requestId is set on the loader
        // before prepareLoad and doLoad start the sources.
        if (adLoader != null && adLoader.sources != null) {
            adLoader.setRequestId(requestId);
            prepareLoad();
            doLoad();
        }
    }

    private int getMaxLoadCount() {
        try {
            int count = MapUtils.getInt(adLoader.slotConfig.params, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // -1 means the key is absent and falls back to 3. A configured 0 makes any slot
            // already in the cache count as over the limit.
            return count == -1 ? DEFAULT_MAX_LOAD_COUNT : count;
        } catch (Exception ignore) {
        }
        return DEFAULT_MAX_LOAD_COUNT;
    }

    private long getCacheExpireMillis() {
        try {
            int result = MapUtils.getInt(adLoader.slotConfig.params, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // -1 (absent) becomes 0. In shouldSkipLoad, 0 means an over-limit slot stays skipped
            // until a successful load removes its entry. For example, 60 gives 60000 ms.
            if (result == -1) result = 0;
            return result * 1000L;
        } catch (Exception ignore) {
        }
        return 0;
    }

    private void showBanner() {
        APADIntegrationHandler handler = adLoader.getLoadedHandler();
        // Nothing has loaded, so there is nothing to show.
        if (handler == null) {
            LogUtils.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtils.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + handler.platform);
        if (!ViewUtils.isVisible(container)) {
            LogUtils.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // While the container is hidden, the loaded handler is kept and showing is retried
            // every TICK_MILLIS.
            messageHandler.sendEmptyMessageDelayed(MSG_SHOW, TICK_MILLIS);
            return;
        }
        LogUtils.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdBannerWrapBase bannerWrap = (AdBannerWrapBase) handler.wrapAd;
        View adView = bannerWrap.getView();
        // A wrap without a view cannot be shown, so a fresh request is made instead.
        if (adView == null) {
            LogUtils.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestAd();
            return;
        }
        // Removes the previous banner's view before adding the new one, so only one banner is in
        // the container.
        container.removeAllViews();
        if (deepLinkTips != null) {
            bannerWrap.setDeepLinkTips(deepLinkTips);
        }
        container.addView(adView);
        container.setBackgroundColor(Color.WHITE);
        LogUtils.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + handler.platform
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ViewUtils.isVisibleAtLeast(adView, 20));
        // Posting to the view runs after layout, so the logged height and width are the measured
        // ones.
        adView.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adView.getHeight()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adView.getWidth());
            }
        });
        // Done after the new view is in place: the previous wrap is destroyed only once it has
        // been replaced on screen.
        setHandler(handler);
        if (isRefreshEnabled()) {
            messageHandler.sendEmptyMessageDelayed(MSG_TICK, TICK_MILLIS);
            // The next load starts at half the interval so a banner is ready when checkRefresh
            // allows a swap. For example, with 30 s the load starts 15 s later, while ticks track
            // visible time toward 30 s.
            messageHandler.sendEmptyMessageDelayed(MSG_LOAD, refreshIntervalMillis / 2);
        }
    }

    private boolean isRefreshEnabled() {
        return refreshIntervalMillis > 0;
    }

    private void notifyLoadFailed() {
        if (listener != null) {
            listener.onLoadFailed();
        }
        // Sends the listener callback before the base reporting.
        reportFailure();
    }

    private void notifyExposed() {
        if (listener != null) {
            listener.onExposed();
        }
    }

    @Override
    public final APAdType getAdType() {
        return APAdType.BANNER;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (listener != null) {
            listener.onReady();
        }
    }

    // a source that reached its load limit is skipped until its expire time has passed
    private boolean shouldSkipLoad(String adX) {
        // Example with a limit of 3 and a 60000 ms expiry: after a third failure, a load 20 s
        // later is skipped. At 60 s or more the entry is removed and the load goes ahead.
        if (loadedCache.containsKey(adX)) {
            int count = loadedCache.get(adX).getCount();
            long timestamp = loadedCache.get(adX).getTimestamp();
            if (count >= getMaxLoadCount()) {
                long expire = getCacheExpireMillis();
                if (expire == 0) {
                    return true;
                }
                boolean skip = System.currentTimeMillis() - timestamp < expire;
                if (!skip) {
                    LogUtils.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adX
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Removing the entry resets the count, so the slot gets a full allowance
                    // again.
                    loadedCache.remove(adX);
                }
                return skip;
            }
        }
        return false;
    }

    /**
     * Order matters: the old wrap is destroyed, visible time restarts from zero, and the new
     * requestId is created before markShown records the shown handler under it.
     */
    private void setHandler(APADIntegrationHandler handler) {
        destroyHandler(currentHandler);
        elapsedMillis.set(0);
        requestId = UUID.randomUUID().toString();
        currentHandler = handler;
        adLoader.markShown(handler, requestId);
    }

    /**
     * A failure in a wrap's destroy is logged and passed to CoreUtils instead of thrown, so
     * setHandler and destroy still finish.
     */
    private void destroyHandler(APADIntegrationHandler handler) {
        if (handler == null) return;
        try {
            handler.wrapAd.destroy();
        } catch (Exception e) {
            LogUtils.w(tag, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            CoreUtils.handleExceptions(e);
        }
    }

    private void setDeepLinkTips(String tips) {
        deepLinkTips = tips;
    }

    @Override
    public final void onLoadFailed(int code) {
        super.onLoadFailed(code);
        if (listener != null) {
            listener.onError(code, ErrorCodes.getErrorMsg(code));
        }
        if (isRefreshEnabled()) {
            LogUtils.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshIntervalMillis / 2);
            messageHandler.sendEmptyMessageDelayed(MSG_LOAD, refreshIntervalMillis / 2);
        }
    }

    @Override
    public final void onLoadSuccess() {
        super.onLoadSuccess();
        checkRefresh();
    }

    /**
     * 记录次数以及开始时间
     */
    private void recordCache(APADIntegrationHandler handler) {
        // The first failure creates an entry with count 1; each later failure adds one and moves
        // the timestamp forward. The expiry is therefore measured from the latest failure.
        String adX = handler.platform.slotId;
        if (loadedCache != null) {
            if (loadedCache.containsKey(adX)) {
                CacheEntry entry = loadedCache.get(adX);
                entry.recordHit();
            } else {
                loadedCache.put(adX, CacheEntry.create());
            }
        }
    }

    @Override
    public final void loadWrapAd(APADIntegrationHandler adHandler, WrapADBase base) {
        String adX = adHandler.platform.slotId;
        if (adHandler.loadState == APADIntegrationHandler.APIntegrationLoadState.INVALID) {
            LogUtils.w(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adX));
            return;
        }
        if (shouldSkipLoad(adX)) {
            LogUtils.w(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), adX, getCacheExpireMillis()));
            return;
        }
        final AdBannerWrapBase bannerWrap = (AdBannerWrapBase) base;
        // Must be set before construction: showBanner and destroyHandler later read the wrap
        // through the handler.
        adHandler.wrapAd = bannerWrap;
        AdConfig config = new AdConfig.AdConfigBuilder().setHeight((int) bannerHelper.height).setWidth((int) bannerHelper.width).config;
        ((AdBannerWrapBase) base).setBannerHelper(bannerHelper);
        ((AdBannerWrapBase) base).setDeepLinkTips(deepLinkTips);
        ((AdBannerWrapBase) base).constructObject(adHandler, config, new BannerAdListener() {
            @Override
            public void onAdConstructComplete(APADIntegrationHandler handler) {
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
                // The ad is loaded only after construction completes, so a wrap that fails to
                // construct never starts a load.
                bannerWrap.loadAd();
            }

            @Override
            public void onConstructError(APADIntegrationHandler handler, String errorMsg) {
            }

            @Override
            public void onAdLoadSuccess(APADIntegrationHandler handler) {
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
                // Clears the slot's failure record, as described at removeFromCache.
                removeFromCache(handler);
            }

            @Override
            public void onLoadFailed(APADIntegrationHandler handler) {
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), handler.platform));
                // Each source's load failure reaches the listener's onLoadFailed and the base
                // failure report.
                notifyLoadFailed();
            }

            @Override
            public void onAdExposure(APADIntegrationHandler handler) {
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
                LogUtils.w(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + handler.message);
                // Exposure is the only ad event forwarded to the listener; shown, clicked, closed
                // and rendered are only logged.
                notifyExposed();
            }

            @Override
            public void onAdClicked(APADIntegrationHandler handler) {
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
            }

            @Override
            public void onShown(APADIntegrationHandler handler) {
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
            }

            @Override
            public void onClosed(APADIntegrationHandler handler) {
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
            }

            @Override
            public void onRendered(APADIntegrationHandler handler) {
                LogUtils.i(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), handler.platform.getName()));
            }

            @Override
            public void onAdRequestOrLoadFailed(APADIntegrationHandler handler, String message) {
                LogUtils.e(tag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), handler.platform.getName(), message));
                // Failures are recorded only when refresh is on. Without refresh no cache entry is
                // made, so shouldSkipLoad never skips.
                if (isRefreshEnabled()) {
                    recordCache(handler);
                }
            }

            @Override
            public void onFinished() {
                LogUtils.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    /**
     * onReady comes from onResume, onError from the whole load failing, onExposed from an
     * exposure, and onLoadFailed from one source failing to load.
     */
    interface BannerListener {
        void onReady();

        void onError(int errorCode, String msg);

        void onExposed();

        void onLoadFailed();

    }

    /**
     * Per-slot failure record: count starts at 1 because an entry is first created on a failure,
     * and timestamp holds the time of the latest failure.
     */
    static final class CacheEntry {
        int count = 1;
        long timestamp;

        CacheEntry(long timestamp) {
            this.timestamp = timestamp;
        }

        private static CacheEntry create() {
            return new CacheEntry(System.currentTimeMillis());
        }

        private void recordHit() {
            // Counts one more failure and restarts the expiry window from now.
            count++;
            timestamp = System.currentTimeMillis();
        }

        private int getCount() {
            return count;
        }

        private long getTimestamp() {
            return timestamp;
        }
    }

}
