/*
 * Drives one ad load at a time. load resets the flags, prepareLoad turns AdManager's supported
 * platforms into sources, and doLoad gives each source a handler and hands its wrapper to the
 * subclass's loadWrapAd. The result is decided only by checkLoadState, on the main thread. That
 * happens after doLoad, after each handler's final event and when the 30 second timeout fires. It
 * ends the load once with onLoadSuccess for the first LOADED handler, or with NO_FILL. The shown
 * set keeps a handler that was presented from being used or destroyed again.
 */
package com.ap.android.trunk.sdk.ad;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.base.AdManager;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.core.others.ErrorCodes;
import com.ap.android.trunk.sdk.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告基类：按广告位向平台注册表 AdManager 要各平台的 wrapper，交给子类构建并加载，
 * 再把加载结果（第一个加载成功的来源，或全部失败/超时）经子类钩子报出。
 */
@Keep
public abstract class APBaseAD {
    /** 所有来源都没有结果时，加载在此之后算失败 */
    static final long LOAD_TIMEOUT_MILLIS = 30 * 1000L;

    protected final String tag;
    protected final String placementId;
    /**
     * One loader is kept for the ad's lifetime; prepareLoad clears its handlers at the start of
     * each load.
     */
    protected final AdLoader adLoader = new AdLoader();
    private final APAdType adType;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper LOAD_TIMEOUT_MILLIS after doLoad and ends the load as failed if no
     * source has loaded by then.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            checkLoadState(true);
        }
    };
    /**
     * True only from doLoad's start until checkLoadState ends the load; it blocks overlapping
     * loads and makes late events do nothing.
     */
    private boolean loading;
    private boolean presented;
    private boolean destroyed;

    public APBaseAD(String placementId, APAdType adType) {
        this.placementId = placementId;
        this.adType = adType;
        this.tag = getClass().getSimpleName();
    }

    /**
     * 加载广告，结果经 onLoadSuccess / onLoadFailed 报出
     */
    public void load() {
        // A destroyed ad never starts loading again.
        if (destroyed) {
            onLoadFailed(ErrorCodes.AP_AD_STATUS_CODE_SLOT_NOT_AVAILABLE);
            return;
        }
        // A second call during a load fails with DUPLICATE_REQUEST, while the running load
        // continues and still reports its own result afterwards.
        if (loading) {
            onLoadFailed(ErrorCodes.AP_AD_STATUS_CODE_DUPLICATE_REQUEST);
            return;
        }
        // Each load clears presented so the new ad can be shown.
        presented = false;
        prepareLoad();
        doLoad();
    }

    /**
     * 重置加载器，并向注册表取支持该广告类型的平台作为来源
     */
    protected void prepareLoad() {
        adLoader.handlers.clear();
        List<APADIntegrationHandler.AdSource> sources = new ArrayList<>();
        // A throwing registry leaves sources empty, so doLoad reports NO_AVALIABLE_AD_PLATFORM
        // instead of the exception reaching the caller.
        try {
            for (String platform : AdManager.getInstance().getSupportedPlatforms(getAdType())) {
                // Every source uses this ad's placementId as its slot id.
                sources.add(new APADIntegrationHandler.AdSource(platform, placementId));
            }
        } catch (Throwable e) {
            LogUtils.w(tag, "supported platforms", e);
        }
        adLoader.sources = sources;
    }

    /**
     * 为每个来源取 wrapper 并交给子类构建、加载
     */
    protected void doLoad() {
        // With no sources the load fails at once, before loading is set or the timeout is posted.
        if (adLoader.sources == null || adLoader.sources.isEmpty()) {
            LogUtils.w(tag, "no ad platform for " + getAdType() + " " + placementId);
            onLoadFailed(ErrorCodes.AP_AD_STATUS_CODE_NO_AVALIABLE_AD_PLATFORM);
            return;
        }
        loading = true;
        // The old timeout is removed before posting, so at most one is ever pending.
        mainHandler.removeCallbacks(timeoutTask);
        mainHandler.postDelayed(timeoutTask, LOAD_TIMEOUT_MILLIS);
        // The loop runs over a copy, so a subclass that changes sources inside loadWrapAd cannot
        // break it.
        for (APADIntegrationHandler.AdSource source : new ArrayList<>(adLoader.sources)) {
            APADIntegrationHandler.AdNetworkInfo networkInfo = new APADIntegrationHandler.AdNetworkInfo();
            networkInfo.networkId = source.getName();
            networkInfo.placementId = source.slotId;
            networkInfo.adFormat = getAdType().value;
            APADIntegrationHandler handler = new APADIntegrationHandler(placementId, source, networkInfo);
            // The owner link lets the handler's final events call onHandlerStateChanged.
            handler.owner = this;
            // The handler is added before its wrapper is fetched, so a source that fails here
            // still counts in allFinished.
            adLoader.handlers.add(handler);
            WrapADBase wrap = null;
            try {
                wrap = AdManager.getInstance().getWrappedAD(source.getName(), getAdType().value, getAdType());
            } catch (Throwable e) {
                LogUtils.w(tag, "wrapper of " + source, e);
            }
            if (wrap == null) {
                // CONSTRUCT_FAILED counts as finished, so a source without a wrapper never holds
                // the load open until the timeout.
                handler.loadState = APADIntegrationHandler.APIntegrationLoadState.CONSTRUCT_FAILED;
                continue;
            }
            try {
                loadWrapAd(handler, wrap);
            } catch (Throwable e) {
                LogUtils.w(tag, "load " + source, e);
                handler.loadState = APADIntegrationHandler.APIntegrationLoadState.CONSTRUCT_FAILED;
            }
        }
        // Sources may already have finished synchronously. If all sources are CONSTRUCT_FAILED,
        // for example, this check reports NO_FILL at once instead of waiting 30 seconds.
        checkLoadState(false);
    }

    /**
     * 一个来源失败了：看看是否所有来源都已结束
     */
    protected void reportFailure() {
        // checkLoadState ignores which handler changed, so null is enough here.
        onHandlerStateChanged(null);
    }

    void onHandlerStateChanged(APADIntegrationHandler handler) {
        // A check requested from another thread is posted to the main looper, where the timeout
        // also runs, so the end of a load is decided in one place.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            checkLoadState(false);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    checkLoadState(false);
                }
            });
        }
    }

    private void checkLoadState(boolean timedOut) {
        // Once the load has ended or the ad is destroyed, late events and the timeout do nothing,
        // so each load reports exactly one result.
        if (!loading || destroyed) {
            return;
        }
        // A loaded source wins even when the timeout fires. [FAILED, LOADED, REQUESTING] succeeds
        // with the second handler; [FAILED, REQUESTING] keeps waiting and gives NO_FILL on
        // timeout.
        if (adLoader.getLoadedHandler() != null) {
            loading = false;
            mainHandler.removeCallbacks(timeoutTask);
            onLoadSuccess();
            // onResume follows every successful load, right after onLoadSuccess.
            onResume();
        } else if (timedOut || adLoader.allFinished()) {
            loading = false;
            mainHandler.removeCallbacks(timeoutTask);
            LogUtils.i(tag, "load failed, sources: " + adLoader.handlers + (timedOut ? " (timeout)" : ""));
            onLoadFailed(ErrorCodes.AP_AD_STATUS_CODE_NO_FILL);
        }
    }

    public void destroy() {
        destroyed = true;
        loading = false;
        // Drops the pending timeout and any posted checks, so no result arrives after destroy.
        mainHandler.removeCallbacksAndMessages(null);
        for (APADIntegrationHandler handler : adLoader.handlers) {
            // Wrappers of handlers marked shown are left alone here.
            if (handler.wrapAd != null && !adLoader.shown.contains(handler)) {
                try {
                    handler.wrapAd.destroy();
                } catch (Throwable e) {
                    LogUtils.w(tag, "destroy " + handler, e);
                }
            }
        }
        releaseResources();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * 没有来源给出价格时为 0
     */
    public int getECPM() {
        return 0;
    }

    /**
     * 广告进入（或回到）可用状态；加载成功后以及宿主 onResume 时调用
     */
    public void onResume() {
    }

    /**
     * 展示一个广告后是否立即预加载下一个
     */
    public boolean isPreloadEnabled() {
        return false;
    }

    /**
     * If preload is on, load clears presented again at once, and the next ad starts loading right
     * after this one is shown.
     */
    protected void markPresented() {
        presented = true;
        if (isPreloadEnabled()) {
            load();
        }
    }

    protected boolean isAdLoaded() {
        // True when some handler is LOADED and has not been shown yet.
        return !destroyed && adLoader.isLoaded();
    }

    /**
     * 已销毁或已展示过的广告不能再展示
     */
    protected boolean isPresentBlocked() {
        return destroyed || presented;
    }

    public abstract APAdType getAdType();

    /**
     * 子类构建 wrapper 并开始加载
     */
    public abstract void loadWrapAd(APADIntegrationHandler handler, WrapADBase wrapAd);

    public void onLoadSuccess() {
        LogUtils.i(tag, "load success: " + adLoader.getLoadedHandler());
    }

    public void onLoadFailed(int errorCode) {
        LogUtils.i(tag, "load failed: " + errorCode);
    }

    public void releaseResources() {
    }

    /**
     * 一次加载中的各来源与其结果
     */
    public static class AdLoader {
        public List<APADIntegrationHandler.AdSource> sources;
        public final SlotConfig slotConfig = new SlotConfig();
        final List<APADIntegrationHandler> handlers = new ArrayList<>();
        final Set<APADIntegrationHandler> shown = new HashSet<>();
        String requestId;

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        /**
         * 按来源顺序，第一个加载成功且未展示过的
         */
        public APADIntegrationHandler getLoadedHandler() {
            // Sources keep AdManager's platform order, so an earlier platform is preferred when
            // several have loaded.
            for (APADIntegrationHandler handler : handlers) {
                if (handler.loadState == APADIntegrationHandler.APIntegrationLoadState.LOADED && !shown.contains(handler)) {
                    return handler;
                }
            }
            return null;
        }

        public boolean isLoaded() {
            return getLoadedHandler() != null;
        }

        /**
         * A shown handler is skipped by getLoadedHandler and by destroy.
         */
        public void markShown(APADIntegrationHandler handler, String requestId) {
            shown.add(handler);
            this.requestId = requestId;
        }

        boolean allFinished() {
            for (APADIntegrationHandler handler : handlers) {
                // REQUESTING and FILLED count as in progress. Every other state is done, and an
                // empty handler list counts as all finished.
                if (handler.loadState == APADIntegrationHandler.APIntegrationLoadState.REQUESTING
                        || handler.loadState == APADIntegrationHandler.APIntegrationLoadState.FILLED) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 广告位的配置参数
     */
    public static class SlotConfig {
        public final Map<String, Object> params = new HashMap<>();
    }
}
