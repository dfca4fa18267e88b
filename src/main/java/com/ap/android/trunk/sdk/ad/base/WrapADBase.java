/*
 * Base for per-network ad wrappers: it drives one ad through construction, SDK init, load, show
 * and teardown, notifying a listener of type T and reporting matching analytics events through the
 * integration handler. Callers set the dynamic config and platform name, then call
 * constructObject; loadAd and showAd only act once init and creation succeeded. Subclasses call
 * the callback methods from network events, which notify the listener and then report, chaining
 * timestamps on the handler so each event carries an elapsed value against an earlier one. After
 * exposure, an app foreground/background monitor reports engage and disengage until it is
 * unregistered.
 */
package com.ap.android.trunk.sdk.ad.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.api.AdViewInfo;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.analytics.EventType;
import com.ap.android.trunk.sdk.core.utils.AppLifecycleTracker;
import com.ap.android.trunk.sdk.core.utils.AppUtils;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.DynamicConfigLoader;
import com.ap.android.trunk.sdk.core.utils.EventParamsUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.ThrowableUtils;
import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.ap.android.trunk.sdk.others.click.ClickMistakeGuard;
import com.ap.android.trunk.sdk.others.config.DynamicConfig;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告平台的 WrapperAD 基类
 */
@Keep
public abstract class WrapADBase<T extends WrapADListener> implements AdListener2<T>
{
    /**
     * Network keys seen by any instance in this process; a key absent here makes doInitStuff
     * report NETWORK_INIT once before adding it. Static and concurrent because many wrappers for
     * the same network can construct in parallel.
     */
    private static final Set<String> initedNetworks = new ConcurrentSkipListSet<>();
    /**
     * Set once when the class loads; stays false if the check throws. When true, constructObject
     * skips the restricted-device shortcut and goes on to load the dynamic config.
     */
    private static boolean flagFileExists;

    static
    {
        try
        {
            final File file = new File(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagFileExists = file.exists();
        }
        catch (final Throwable ignored)
        {
        }
    }

    /**
     * Taken from APCore when the wrapper is constructed, so APCore must already hold a context by
     * then.
     */
    private final Context context = APCore.getContext();
    /**
     * Gate that lets only the first callbackAdExposure per instance notify and report; later calls
     * just log.
     */
    private final AtomicBoolean exposureCalled = new AtomicBoolean(false);
    /**
     * Gate that lets only the first callbackAdLoadSuccess per instance notify and report.
     */
    private final AtomicBoolean successCalled = new AtomicBoolean(false);
    /**
     * 该广告是否被点击
     */
    private final boolean isClicked = false;

    /**
     * 渲染开始时间
     */
    protected long mRenderStartTime;

    /**
     * 视频播放进度上报的百分比节点
     */
    public int[] videoPlayProgressReportPoints = new int[]{25, 50, 75, 100};

    /**
     * activity 的弱引用
     */
    private WeakReference<Activity> activityRef;
    /**
     * 接口回调
     */
    private T listener;
    /**
     * 动态配置
     */
    private DynamicConfig mDynamicConfig;
    /**
     * 广告平台名称
     */
    private String platformName;
    /**
     * 注册与反注册 AppRunningState 的唯一 key
     *
     * @see AppLifecycleTracker#registerAppRunningStateMonitor(String, AppLifecycleTracker.AppRunningStateMonitor)
     * @see AppLifecycleTracker#unregisterAppRunningStateMonitor(String)
     */
    protected String appRunningStateMonitorKey = UUID.randomUUID().toString();
    /**
     * Override set by subclasses through setPlacementId; when empty, getPlacementId falls back to
     * the handler's network placement id.
     */
    private String placementId;
    /**
     * Per-ad handler that holds the timestamps, load state and event reporting; every report
     * method is a no-op while it is null.
     */
    private APADIntegrationHandler integrationHandler;
    /**
     * Set by callbackAdConstructObjectFailed and never cleared, so one failed construction
     * disables loadAd and showAd for this instance.
     */
    private boolean isConstructFailure;
    /**
     * Last non-empty value given to setDeepLinkTips; an empty value leaves the previous one in
     * place.
     */
    public String deepLinkTips;

    /**
     * 日志 TAG，设置平台名称后会追加平台名
     */
    public String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    //******************************* 广告平台基石方法 *******************************
    private boolean isInitSuccess = false;
    /**
     * Makes callbackAdRequestOrLoadFailed act only once; a second failure, request or load, is
     * ignored.
     */
    private boolean isLoadFiled = false;
    /**
     * Set by destroy after onDestroy runs, even if onDestroy threw; it stops new monitor
     * registration and makes monitor callbacks unregister themselves.
     */
    private boolean isDestroyed = false;

    /**
     * 生成注册 AppRunningState 的 key，失败时退回随机 UUID
     */
    private void generateAppRunningStateMonitorKey()
    {
        // Builds the key from platform name, network id and placement id plus a fresh UUID, so two
        // exposures of the same placement still get different keys. A null handler throws inside
        // the try and the catch falls back to a plain UUID.
        try
        {
            appRunningStateMonitorKey =
                    getPlatformName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getIntegrationHandler().networkInfo.networkId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getIntegrationHandler().networkInfo.placementId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + UUID.randomUUID().toString();
        }
        catch (final Throwable ignored)
        {
            appRunningStateMonitorKey = UUID.randomUUID().toString();
        }
    }

    /**
     * Called from the monitor callbacks, so a monitor registered before destroy is removed at the
     * next foreground or background change.
     */
    private void unregisterAppRunningStateMonitorIfAdAlreadyDestroyed()
    {
        // 只在广告已经 destroy 后才注销
        if (isDestroyed)
        {
            unregisterAppRunningStateMonitor();
        }
    }


    //******************************* 修改广告平台基石方法的点 *******************************

    /**
     * 广告被点击
     *
     * @param viewInfo 广告 view 的尺寸，及触摸点等各种信息
     */
    public void callbackAdClicked(final AdViewInfo viewInfo)
    {
        // Plain clicks are reported with click type 1; callers with another type use
        // callbackAdClickedAndReportClickType directly.
        callbackAdClickedAndReportClickType(viewInfo, 1);
    }

    /**
     * Runs the mistaken-click check for this slot and placement before anything reaches the
     * listener. When the guard is disabled the click goes straight through; when enabled, a click
     * judged mistaken is reported as CLICK_BY_MISTAKE and dropped, and a normal click clears the
     * slot's guard cache first.
     */
    public void callbackAdClickedAndReportClickType(final AdViewInfo viewInfo, final int clickType)
    {
        if (ClickMistakeGuard.isEnabled(getSlotId(), getPlacementId()))
        {
            final boolean isByMistakeClick = ClickMistakeGuard.isMistakeClick(getSlotId(), getPlacementId());
            LogUtils.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + isByMistakeClick);
            if (isByMistakeClick)
            {
                // 误点不回调上层
                handlerAdClickByMistake(viewInfo);
                return;
            } else
            {
                // 正常点击，通知点击卫兵
                ClickMistakeGuard.clearCache(getSlotId());
            }
        }

        callbackAdClicked(viewInfo, clickType);
    }

    /**
     * 广告关闭
     */
    public void callbackAdClose(final AdViewInfo viewInfo)
    {
        // Notifies before reporting, then clears the slot's click-guard cache and unregisters the
        // app running state monitor so no engage or disengage events follow a close.
        if (listener != null)
        {
            listener.onAdClose();
        }
        ClickMistakeGuard.clearCache(getSlotId());
        reportAdClose(viewInfo);
        unregisterAppRunningStateMonitor();
    }

    /**
     * 广告落地页关闭
     *
     * @param page                 落地页
     * @param originalRequestChain 原始 302 请求链
     */
    public void callbackAdCloseLandingPage(final String page, final List<String> originalRequestChain)
    {
        // The landing-close report measures against lastEventTime, which reportAdLanding set when
        // the page opened, unless another event moved it in between.
        if (listener != null)
        {
            listener.onAdCloseLandingPage(getIntegrationHandler());
        }
        reportAdLandingClose(page, originalRequestChain);
    }

    /**
     * 广告构建对象完成
     */
    protected void callbackAdConstructObjectComplete()
    {
        // Only notifies the listener; the construct-complete path in doInitStuff calls this after
        // createNetworkAd returned.
        if (listener != null)
        {
            listener.onAdConstructComplete(getIntegrationHandler());
        }
    }

    /**
     * 广告构建对象失败
     */
    protected void callbackAdConstructObjectFailed(final String error)
    {
        // The listener is not called here; failure shows up as the flag, an error log and the
        // handler's CONSTRUCT_FAILED load state.
        isConstructFailure = true;
        logE(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
        if (integrationHandler != null)
        {
            integrationHandler.loadState = APADIntegrationHandler.APIntegrationLoadState.CONSTRUCT_FAILED;
        }
    }

    /**
     * 广告曝光
     */
    public void callbackAdExposure(final AdViewInfo viewInfo)
    {
        // compareAndSet makes the first caller win even across threads, so the key, the EXPOSURE
        // event and the monitor are produced once per instance.
        if (exposureCalled.compareAndSet(false, true))
        {
            if (listener != null)
            {
                listener.onAdExposure(getIntegrationHandler());
            }
            // The key is regenerated before registering so the registration and later unregister
            // calls use the same value.
            generateAppRunningStateMonitorKey();
            reportAdExposure(viewInfo);
            registerAppRunningStateMonitor(viewInfo);
        } else
        {
            logI(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告曝光失败
     */
    public void callbackAdExposureFailed(final String error)
    {
        // Notifies the listener, then reports EXPOSURE_FAILED, which also resets the handler's
        // exposure and render timestamps.
        if (listener != null)
        {
            listener.onAdExposureFailed(getIntegrationHandler(), error);
        }
        reportAdExposureFailed();
    }

    /**
     * 广告填充
     */
    public void callbackAdFill(final APIBaseAD ad)
    {
        // Notifies, then reportAdFill sets lastEventTime and the FILLED state, which later
        // START_LOAD and LOAD_SUCCESS reports measure from.
        if (listener != null)
        {
            listener.onAdFill(getIntegrationHandler());
        }
        reportAdFill(ad);
    }

    /**
     * 广告加载成功
     */
    public void callbackAdLoadSuccess(final APIBaseAD ad)
    {
        // Guarded separately from reportAdLoadSuccess's own handler flag: this gate is per
        // wrapper, the other is per handler.
        if (successCalled.compareAndSet(false, true))
        {
            if (listener != null)
            {
                listener.onAdLoadSuccess(getIntegrationHandler());
            }
            reportAdLoadSuccess(ad);
        } else
        {
            logI(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告打开落地页
     *
     * @param page                 落地页
     * @param originalRequestChain 原始 302 请求链
     */
    public void callbackAdOpenLandingPage(final String page, final List<String> originalRequestChain)
    {
        // reportAdLanding measures from clickTime and moves lastEventTime to now, so the matching
        // landing close measures from the open.
        if (listener != null)
        {
            listener.onAdOpenLandingPage(getIntegrationHandler());
        }
        reportAdLanding(page, originalRequestChain);
    }

    /**
     * 广告请求或加载失败
     *
     * @param requestFailed 是否为请求失败
     */
    public void callbackAdRequestOrLoadFailed(final APIBaseAD ad, final String error, final boolean requestFailed)
    {
        // First failure wins; for example a request failure followed by a load failure reports
        // only REQUEST_FAILED and notifies the listener once.
        if (isLoadFiled)
        {
            return;
        }
        isLoadFiled = true;
        if (listener != null)
        {
            listener.onAdRequestOrLoadFailed(getIntegrationHandler(), error);
        }
        // requestFailed chooses REQUEST_FAILED, timed against requestTime and carrying the error
        // text, or LOAD_FAILED, timed against lastEventTime and carrying the ad; both set the
        // FAILED state.
        if (requestFailed)
        {
            reportAdRequestFailed(error);
        } else
        {
            reportAdLoadFailed(ad);
        }
    }

    /**
     * APP 置于后台
     */
    public void callbackApplicationWillEnterBackground()
    {
        // Only forwards to the listener; no event is reported for it here.
        if (listener != null)
        {
            listener.onApplicationWillEnterBackground(getIntegrationHandler());
        }
    }

    /**
     * 第三方广告填充并且加载成功
     */
    public void callbackThirdAdFillAndLoadSuccess(final APIBaseAD ad)
    {
        // Order matters: fill, serve and start load run first so LOAD_SUCCESS measures from the
        // lastEventTime that reportAdStartLoad just set.
        callbackThirdAdFillAndStartLoad(ad);
        callbackAdLoadSuccess(ad);
    }

    /**
     * 第三方广告填充并且开始加载
     */
    public void callbackThirdAdFillAndStartLoad(final APIBaseAD ad)
    {
        // Fill sets lastEventTime to now, serve measures against requestTime, then start load
        // reports the time since fill and moves lastEventTime forward again.
        callbackAdFill(ad);
        reportAdServe(ad);
        reportAdStartLoad(ad);
    }

    /**
     * 子类初始化需要的一些信息，更像是构造函数
     *
     * @param adListener 监听回调
     */
    public void constructObject(final APADIntegrationHandler integrationHandler, final AdConfig adConfig, final T adListener)
    {
        // Any throw in here, such as a missing dynamic config or handler, ends in
        // callbackAdConstructObjectFailed with the throwable's description.
        try
        {
            // Stored before the checks so the failure and completion paths below can reach the
            // listener and handler.
            this.listener = adListener;
            this.integrationHandler = integrationHandler;

            // mDynamicConfig must be set through setDynamicConfig before this call; otherwise this
            // line throws and construction fails through the catch.
            final String className = mDynamicConfig.getClassName();

            logD(StringDecoder.decode(new byte[]{}, new byte[]{}), getPlatformName(), adConfig, className);
            // When the adapter class is already loadable, init runs synchronously on this thread;
            // otherwise the dynamic config is loaded first.
            if (isSdkAvailable(className))
            {
                doInitStuff(integrationHandler, adConfig);
            } else
            {
                // 标记文件不存在且满足配置与环境条件时，直接构建失败
                boolean flagDirectCreate = !flagFileExists && APConfigManager.getInstance().getSdkConfig().isDeviceCheckEnabled()
                        && (AppUtils.isRestrictedDevice() || AppUtils.isRestrictedSystem() || AppUtils.isRestrictedApp(APCore.getContext()));
                // All three conditions must hold: the flag file is absent, the SDK config enables
                // device checks, and at least one restricted-device, system or app check matches.
                // Construction then fails without loading anything.
                if (flagDirectCreate)
                {
                    LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callbackAdConstructObjectFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Completion arrives through the callback, so construction can finish after
                // constructObject returns; callers learn the result from the listener or the
                // handler's load state.
                DynamicConfigLoader.load(mDynamicConfig, new DynamicConfigLoader.ConfigLoadCallback()
                {

                    @Override
                    public void onLoaded()
                    {
                        // The class is checked again because loading the config can still leave it
                        // unavailable; that case fails construction.
                        if (isSdkAvailable(className))
                        {
                            doInitStuff(integrationHandler, adConfig);
                        } else
                        {
                            LogUtils.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            callbackAdConstructObjectFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onLoadFailed(final String msg)
                    {
                        LogUtils.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        callbackAdConstructObjectFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    }
                });
            }
        } catch (final Throwable throwable)
        {
            // Clears init success so loadAd and showAd refuse to run even if an earlier init had
            // succeeded.
            isInitSuccess = false;
            printStackTrace(throwable);
            callbackAdConstructObjectFailed("" + ThrowableUtils.describe(throwable));
        }
    }

    /**
     * 销毁资源
     */
    @Override
    public void destroy()
    {
        // Exceptions from subclass cleanup are logged and swallowed so the destroyed flag is still
        // set.
        try
        {
            onDestroy();
        } catch (final Throwable e)
        {
            LogUtils.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        isDestroyed = true;
    }

    /**
     * 获取最佳 Activity
     */
    public Activity getActivity()
    {
        // Prefers the activity held weakly from setActivity; when it is gone or was never set, the
        // currently resumed activity is taken and cached for the next call, and the result can
        // still be null.
        Activity activity = null;
        if (activityRef != null && activityRef.get() != null)
        {
            activity = activityRef.get();
        }
        if(activity == null)
        {
            activity = AppLifecycleTracker.getCurrentlyResumedActivity();
            setActivity(activity);
        }
        return activity;
    }

    public Context getContext()
    {
        return context;
    }

    public APADIntegrationHandler getIntegrationHandler()
    {
        return integrationHandler;
    }

    public T getListener()
    {
        return listener;
    }

    /**
     * 上层可以传递各广告平台对应的 placement_id
     */
    public String getPlacementId()
    {
        // For example, a subclass that set "abc" gets "abc"; with no override and no handler the
        // result is an empty string.
        if (CoreUtils.isNotEmpty(placementId))
        {
            return placementId;
        } else
        {
            return getIntegrationHandler() != null ? getIntegrationHandler().networkInfo.placementId : "";
        }
    }

    public String getPlatformName()
    {
        return platformName;
    }

    /**
     * 获取 slot_id
     */
    public String getSlotId()
    {
        // Returns an empty string when there is no handler, so click-guard calls for an unbound ad
        // use the empty slot id.
        return getIntegrationHandler() != null ? getIntegrationHandler().slotId : "";
    }

    /**
     * 将 View 的 尺寸等信息取出
     */
    public AdViewInfo getViewInfo(final View view)
    {
        // A null view gives an AdViewInfo left at its defaults rather than null, so report methods
        // always get an object from here.
        final AdViewInfo viewInfo = new AdViewInfo();
        if (view == null)
            return viewInfo;
        viewInfo.height = view.getHeight();
        viewInfo.width = view.getWidth();

        // getX and getY are floats that include any translation; the int cast truncates, so 12.7
        // becomes 12.
        viewInfo.x = (int) view.getX();
        viewInfo.y = (int) view.getY();

        return viewInfo;
    }

    //******************************* SDK 中自定义的方法 *******************************

    /**
     * 误点处理：上报误点，并重置点击卫兵
     */
    protected void handlerAdClickByMistake(final AdViewInfo clickViewInfo)
    {
        // 上报该 slotId 下误点
        reportAdClickByMistake(clickViewInfo);
        // 归零计数器
        ClickMistakeGuard.resetCounter();
        // 清除缓存，必须！
        ClickMistakeGuard.clearCache(getSlotId());
    }

    /**
     * True only after destroy has run.
     */
    public boolean isDestroyed()
    {
        return isDestroyed;
    }

    /**
     * 判断 SDK 是否可用，子类可以重写其它逻辑
     */
    public boolean isSdkAvailable(final String adapterClassName)
    {
        // Default check is whether the named adapter class can be found; constructObject calls it
        // again after the dynamic config loads.
        return CoreUtils.isClassExist(adapterClassName);
    }

    /**
     * 开始加载广告
     */
    @Override
    public void loadAd()
    {
        try
        {
            // Load only proceeds when construction did not fail and the SDK init callback reported
            // success; otherwise it only logs and the listener hears nothing.
            logD(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!isConstructFailure && isInitSuccess)
            {
                // START_REQUEST sets requestTime and the REQUESTING state before the subclass load
                // starts, so FILL, SERVE and REQUEST_FAILED have a start point.
                reportAdStartRequest();
                loadNetworkAd();
            } else
            {
                logE(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } catch (final Throwable throwable)
        {
            LogUtils.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
            // A throw during load counts as a request failure, passing null for the ad.
            callbackAdRequestOrLoadFailed(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + ThrowableUtils.describe(throwable), true);
        }
    }

    /**
     * 打印日志
     */
    public void logD(final String format, final Object... args)
    {
        // args are applied with String.format, so a message containing a percent sign needs
        // matching arguments or escaping.
        LogUtils.d(TAG, String.format(format, args));
    }

    /**
     * 打印日志
     */
    public void logE(final String format, final Object... args)
    {
        LogUtils.e(TAG, String.format(format, args));
    }

    public void logI(final String format, final Object... args)
    {
        LogUtils.i(TAG, String.format(format, args));
    }

    /**
     * 打印日志
     */
    public void logW(final String format, final Object... args)
    {
        LogUtils.w(TAG, String.format(format, args));
    }

    /**
     * 销毁的时候额外处理一下，然后再反注册
     */
    protected void onDestroy() throws Exception
    {
        // Subclasses that override this should keep the unregister call; destroy relies on it to
        // drop the monitor.
        unregisterAppRunningStateMonitor();
    }

    /**
     * 打印异常
     */
    protected void printStackTrace(final Throwable t)
    {
        // Logged with an empty message under this wrapper's TAG.
        LogUtils.e(TAG, "", t);
    }

    /**
     * 注册 AppRunningState
     */
    protected void registerAppRunningStateMonitor(final AdViewInfo viewInfo)
    {
        logI(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appRunningStateMonitorKey);
        // A destroyed ad gets no monitor; the log line above still runs.
        if (!isDestroyed) // 已 destroy 的广告不再注册
            AppLifecycleTracker.registerAppRunningStateMonitor(appRunningStateMonitorKey, new AppLifecycleTracker.AppRunningStateMonitor()
            {
                @Override
                public void onEnterBackground()
                {
                    logI(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appRunningStateMonitorKey);
                    // Disengage measures against renderTime and then resets it, so the following
                    // engage measures the time spent in the background.
                    reportAdDisengage(viewInfo);
                    unregisterAppRunningStateMonitorIfAdAlreadyDestroyed();
                }

                @Override
                public void onEnterForeground()
                {
                    logI(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appRunningStateMonitorKey);
                    reportAdEngage(viewInfo);
                    unregisterAppRunningStateMonitorIfAdAlreadyDestroyed();
                }
            });
    }

    /**
     * 广告平台误点率数据上报
     */
    protected void reportAdClickByMistake(final AdViewInfo clickViewIngo)
    {
        // Stamps clickTime even for a mistaken click, so later landing or download events measure
        // from it.
        if (integrationHandler != null)
        {
            integrationHandler.clickTime = System.currentTimeMillis();
            // Values are elapsed since exposure, two zero placeholders, width, height, then touch
            // down and up coordinates; with no view info every value but the first is zero.
            integrationHandler.reportEvent(EventType.CLICK_BY_MISTAKE, EventParamsUtils.build(new String[]{}, clickViewIngo != null ? new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.exposureTime), 0, 0, clickViewIngo.width, clickViewIngo.height, clickViewIngo.downX, clickViewIngo.downY, clickViewIngo.upX, clickViewIngo.upY} : new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.exposureTime), 0, 0, 0, 0, 0, 0, 0, 0}));
        }
    }

    /**
     * 广告平台广告关闭数据上报
     */
    public void reportAdClose(final AdViewInfo viewInfo)
    {
        if (integrationHandler != null)
        {
            // Unlike the click reports, close includes the view's x and y in the second and third
            // slots.
            integrationHandler.reportEvent(EventType.CLOSE, EventParamsUtils.build(new String[]{}, viewInfo == null ? new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.exposureTime), 0, 0, 0, 0, 0, 0, 0, 0} : new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.exposureTime), viewInfo.x, viewInfo.y, viewInfo.width, viewInfo.height, viewInfo.downX, viewInfo.downY, viewInfo.upX, viewInfo.upY}));
        }
    }

    /**
     * 广告平台 落地页内跳转关闭 AppStore 或 跳转页面
     *
     * @param landingUrl 落地页的 url
     */
    protected void reportAdCloseAppStore(final String landingUrl)
    {
        if (integrationHandler != null)
        {
            // Measured against lastEventTime, which reportAdOpenAppStore moved to the open, and
            // lastEventTime is left unchanged.
            integrationHandler.reportEvent(EventType.CLOSE_APP_STORE, EventParamsUtils.build(new String[]{}, new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), landingUrl}));
        }
    }

    /**
     * 广告平台 deeplink 开始数据上报
     */
    public void reportAdDeeplinkBegin(final String deeplink)
    {
        if (integrationHandler != null)
        {
            // lastEventTime is set before the report, so deeplink success, failure or unable
            // reports that follow measure from this begin event; begin itself measures from the
            // click.
            integrationHandler.lastEventTime = System.currentTimeMillis();
            integrationHandler.reportEvent(EventType.DEEPLINK_BEGIN, EventParamsUtils.build(new String[]{}, new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.clickTime), deeplink}));
        }
    }

    /**
     * 广告平台 deeplink 失败数据上报
     */
    public void reportAdDeeplinkFailed(final String deeplink)
    {
        if (integrationHandler != null)
        {
            // Does not move lastEventTime, so several results after one begin all measure from
            // that begin.
            integrationHandler.reportEvent(EventType.DEEPLINK_FAILED, EventParamsUtils.build(new String[]{}, new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), deeplink}));
        }
    }

    /**
     * 广告平台 deeplink 成功数据上报
     */
    public void reportAdDeeplinkSuccess(final String deeplink)
    {
        if (integrationHandler != null)
        {
            integrationHandler.reportEvent(EventType.DEEPLINK_SUCCESS, EventParamsUtils.build(new String[]{}, new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), deeplink}));
        }
    }

    /**
     * 广告平台 deeplink 不可用数据上报
     */
    public void reportAdDeeplinkUnable(final String deeplink)
    {
        if (integrationHandler != null)
        {
            integrationHandler.reportEvent(EventType.DEEPLINK_UNABLE, EventParamsUtils.build(new String[]{}, new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), deeplink}));
        }
    }

    /**
     * 广告平台脱离数据上报
     */
    protected void reportAdDisengage(final AdViewInfo viewInfo)
    {
        if (integrationHandler != null)
        {
            // Reports the time since renderTime, then resets renderTime to now so the next engage
            // or disengage measures from this one.
            integrationHandler.reportViewEvent(viewInfo, APADIntegrationHandler.elapsedSince(integrationHandler.renderTime), EventType.DISENGAGE);
            integrationHandler.renderTime = System.currentTimeMillis();
        }
    }

    /**
     * 广告平台应用下载完成数据上报
     */
    public void reportAdDownloadComplete(final String url, final String apkPath)
    {
        if (integrationHandler != null)
        {
            // lastEventTime is moved before reporting; the elapsed value is against
            // downloadStartTime, and the install reports after it measure from this moment.
            integrationHandler.lastEventTime = System.currentTimeMillis();
            integrationHandler.reportEvent(EventType.DOWNLOAD_COMPLETE, EventParamsUtils.build(new String[]{}, new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.downloadStartTime), url, apkPath}));
        }
    }

    /**
     * 广告平台应用下载失败数据上报
     */
    public void reportAdDownloadFailed(final String url, final String apkPath)
    {
        if (integrationHandler != null)
        {
            // Measures against downloadStartTime and leaves lastEventTime as it was.
            integrationHandler.reportEvent(EventType.DOWNLOAD_FAILED, EventParamsUtils.build(new String[]{}, new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.downloadStartTime), url, apkPath}));
        }
    }

    /**
     * 广告平台应用下载器暂停下载数据上报
     *
     * @param percent 下载百分比
     */
    public void reportAdDownloadPause(final String url, final String apkPath, final double percent)
    {
        if (integrationHandler != null)
        {
            // Reported before lastEventTime moves, so a pause carries the time since the previous
            // event and a following resume carries the pause length.
            integrationHandler.reportEvent(EventType.DOWNLOAD_PAUSE, EventParamsUtils.build(new String[]{}, new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), url, apkPath, percent}));
            integrationHandler.lastEventTime = System.currentTimeMillis();
        }
    }

    /**
     * 广告平台应用下载器继续下载数据上报
     *
     * @param percent 下载百分比
     */
    public void reportAdDownloadResume(final String url, final String apkPath, final double percent)
    {
        if (integrationHandler != null)
        {
            // Same order as pause: the elapsed value covers the paused time, then lastEventTime
            // moves to now.
            integrationHandler.reportEvent(EventType.DOWNLOAD_RESUME, EventParamsUtils.build(new String[]{}, new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), url, apkPath, percent}));
            integrationHandler.lastEventTime = System.currentTimeMillis();
        }
    }

    /**
     * 广告平台应用开始下载数据上报
     *
     * @param url     下载地址
     * @param apkPath 安装包名，为空时不上报
     */
    public void reportAdDownloadStart(final String url, final String apkPath)
    {
        if (integrationHandler != null)
        {
            // 更新两个时间戳
            integrationHandler.lastEventTime = integrationHandler.downloadStartTime = System.currentTimeMillis();
            // Both timestamps are updated even when apkPath is empty and no event is sent, so
            // later download reports still have a start point.
            if (CoreUtils.isNotEmpty(apkPath))
            {
                integrationHandler.reportEvent(EventType.DOWNLOAD_START, EventParamsUtils.build(new String[]{}, new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.clickTime), url, apkPath}));
            }
        }
    }

    /**
     * 广告平台参与数据上报
     */
    protected void reportAdEngage(final AdViewInfo viewInfo)
    {
        if (integrationHandler != null)
        {
            // Unlike disengage, renderTime is not reset here, so repeated engages all measure from
            // the last disengage or exposure.
            integrationHandler.reportViewEvent(viewInfo, APADIntegrationHandler.elapsedSince(integrationHandler.renderTime), EventType.ENGAGE);
        }
    }

    /**
     * 广告平台广告曝光数据上报
     * <p>
     * 成功曝光且触发 onADExposure 会触发这个事件
     */
    protected void reportAdExposure(final AdViewInfo viewInfo)
    {
        if (integrationHandler != null)
        {
            // exposureTime anchors clicks, close and skip; renderTime is reset after reporting so
            // video and engage events measure from exposure.
            integrationHandler.exposureTime = System.currentTimeMillis();
            integrationHandler.reportViewEvent(viewInfo, APADIntegrationHandler.elapsedSince(integrationHandler.renderTime), EventType.EXPOSURE);
            // 成功曝光后，设置渲染开始时间
            integrationHandler.renderTime = System.currentTimeMillis();
        }
    }

    /**
     * 广告平台广告曝光失败数据上报
     */
    protected void reportAdExposureFailed()
    {
        if (integrationHandler != null)
        {
            integrationHandler.exposureTime = System.currentTimeMillis();
            // Sends null view info and still moves both timestamps, just as a successful exposure
            // does.
            integrationHandler.reportViewEvent(null, APADIntegrationHandler.elapsedSince(integrationHandler.renderTime), EventType.EXPOSURE_FAILED);
            // 曝光失败，设置渲染开始时间
            integrationHandler.renderTime = System.currentTimeMillis();
        }
    }

    /**
     * 广告平台广告填充数据上报
     */
    protected void reportAdFill(final APIBaseAD ad)
    {
        if (integrationHandler != null)
        {
            // lastEventTime moves to the fill moment, while FILL itself carries the time since
            // requestTime.
            integrationHandler.lastEventTime = System.currentTimeMillis();
            integrationHandler.loadState = APADIntegrationHandler.APIntegrationLoadState.FILLED;
            integrationHandler.reportAdEvent(ad, APADIntegrationHandler.elapsedSince(integrationHandler.requestTime), EventType.FILL);
        }
    }

    /**
     * 广告平台应用安装完成数据上报
     */
    public void reportAdInstallComplete(final String url, final String pkgName)
    {
        if (integrationHandler != null)
        {
            integrationHandler.reportEvent(EventType.INSTALL_COMPLETE, EventParamsUtils.build(new String[]{}, new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), url, pkgName}));
        }
    }

    /**
     * 广告平台应用安装开始数据上报
     */
    public void reportAdInstallStart(final String url, final String pkgName)
    {
        if (integrationHandler != null)
        {
            // Reports first, then moves lastEventTime, so install complete carries the install
            // duration.
            integrationHandler.reportEvent(EventType.INSTALL_START, EventParamsUtils.build(new String[]{}, new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), url, pkgName}));
            integrationHandler.lastEventTime = System.currentTimeMillis();
        }
    }

    /**
     * 广告平台广告打开 落地页 数据上报
     *
     * @param landingPageUrl       重定向最终的落地页的url
     * @param originalRequestChain 原始 302 重定向链
     */
    public void reportAdLanding(final String landingPageUrl, final List<String> originalRequestChain)
    {
        if (integrationHandler != null)
        {
            // lastEventTime is set before reporting, so the landing close measures from here; the
            // landing report itself measures from clickTime.
            integrationHandler.lastEventTime = System.currentTimeMillis();
            integrationHandler.reportEvent(EventType.LANDING, EventParamsUtils.build(new String[]{}, new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.clickTime), landingPageUrl, originalRequestChain}));
        }
    }

    /**
     * 广告平台 落地页关闭数据上报
     *
     * @param landingPageUrl       落地页的 url
     * @param originalRequestChain 原始 302 请求链条
     */
    protected void reportAdLandingClose(final String landingPageUrl, final List<String> originalRequestChain)
    {
        if (integrationHandler != null)
        {
            integrationHandler.reportEvent(EventType.LANDING_CLOSE, EventParamsUtils.build(new String[]{}, new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), landingPageUrl, originalRequestChain}));
        }
    }

    /**
     * 广告平台广告加载失败数据上报
     */
    protected void reportAdLoadFailed(final APIBaseAD ad)
    {
        if (integrationHandler != null)
        {
            // Sets FAILED and measures from lastEventTime, which is normally the start-load
            // moment.
            integrationHandler.loadState = APADIntegrationHandler.APIntegrationLoadState.FAILED;
            integrationHandler.reportAdEvent(ad, APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), EventType.LOAD_FAILED);
        }
    }

    /**
     * 广告平台广告加载成功数据上报
     */
    protected void reportAdLoadSuccess(final APIBaseAD ad)
    {
        if (integrationHandler != null)
        {

            // loadSuccessReported is read here but not set in this method; when it is already true
            // nothing is reported and the timestamps and state stay as they were.
            if(integrationHandler.loadSuccessReported)
            {
                LogUtils.w(APADIntegrationHandler.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // 加载成功后设置渲染开始时间
            integrationHandler.renderTime = System.currentTimeMillis();
            // renderTime is set just above so exposure, and any render report made without a show
            // start, measure from load success.
            integrationHandler.loadState = APADIntegrationHandler.APIntegrationLoadState.LOADED;
            integrationHandler.reportAdEvent(ad, APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), EventType.LOAD_SUCCESS);
        }
    }

    /**
     * 广告网络初始化上报
     */
    protected void reportAdNetworkInit()
    {
        if (integrationHandler != null)
        {
            // Sent without parameters; doInitStuff calls it only for a network key not yet in the
            // shared set.
            integrationHandler.reportEvent(EventType.NETWORK_INIT, null);
        }
    }

    /**
     * 广告平台 落地页内跳转 AppStore 或 跳转页面
     *
     * @param landingUrl 落地页的 url
     */
    protected void reportAdOpenAppStore(final String landingUrl)
    {
        if (integrationHandler != null)
        {
            // lastEventTime moves to the store open so the matching close measures from it; the
            // open measures from the click.
            integrationHandler.lastEventTime = System.currentTimeMillis();
            integrationHandler.reportEvent(EventType.OPEN_APP_STORE, EventParamsUtils.build(new String[]{}, new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.clickTime), landingUrl}));
        }
    }

    /**
     * 广告平台广告渲染到 UI 上数据上报
     */
    public void reportAdRender(final AdViewInfo viewInfo)
    {
        if (integrationHandler != null)
        {
            // Uses the show start time when showAd set one, and renderTime otherwise; for example
            // a render with mRenderStartTime still 0 measures from load success or the last
            // exposure reset.
            integrationHandler.reportViewEvent(viewInfo, APADIntegrationHandler.elapsedSince(mRenderStartTime <= 0L ? integrationHandler.renderTime : mRenderStartTime), EventType.RENDER);
            // Resets renderTime after the report so later view events measure from the render.
            integrationHandler.renderTime = System.currentTimeMillis();
        }
    }

    /**
     * 子类请求失败时调用，目前 请求失败与加载失败都抽象出来， 但上报的类型有所区别
     *
     * @param error 请求失败原因
     */
    protected void reportAdRequestFailed(final String error)
    {
        if (integrationHandler != null)
        {
            // Sets FAILED and sends the error text with the time since requestTime.
            integrationHandler.loadState = APADIntegrationHandler.APIntegrationLoadState.FAILED;
            integrationHandler.reportEvent(EventType.REQUEST_FAILED, EventParamsUtils.build(new String[]{}, new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.requestTime), error}));
        }
    }

    /**
     * 广告平台广告请求成功将要加载上报数据
     */
    public void reportAdServe(final APIBaseAD ad)
    {
        if (integrationHandler != null)
        {
            // Measures against requestTime and does not move lastEventTime.
            integrationHandler.reportAdEvent(ad, APADIntegrationHandler.elapsedSince(integrationHandler.requestTime), EventType.SERVE);
        }
    }

    /**
     * 依次上报 serve 与开始加载
     */
    protected void reportAdServeAndStartLoad(final APIBaseAD ad)
    {
        // Same pair as in callbackThirdAdFillAndStartLoad, without the fill callback or report.
        reportAdServe(ad);
        reportAdStartLoad(ad);
    }

    /**
     * 广告平台广告跳过数据上报
     */
    public void reportAdSkip(final AdViewInfo viewInfo)
    {
        if (integrationHandler != null)
        {
            // Same value layout as close: elapsed since exposure, x, y, width, height and touch
            // points.
            integrationHandler.reportEvent(EventType.SKIP, EventParamsUtils.build(new String[]{}, viewInfo != null ? new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.exposureTime), viewInfo.x, viewInfo.y, viewInfo.width, viewInfo.height, viewInfo.downX, viewInfo.downY, viewInfo.upX, viewInfo.upY} : new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.exposureTime), 0, 0, 0, 0, 0, 0, 0, 0}));
        }
    }

    /**
     * 广告平台广告被动跳过数据上报
     */
    protected void reportAdSkipPassive(final AdViewInfo viewInfo)
    {
        if (integrationHandler != null)
        {
            // Passive skips send zeros in the position and size slots and keep only the touch
            // points.
            integrationHandler.reportEvent(EventType.SKIP_PASSIVE, EventParamsUtils.build(new String[]{}, viewInfo != null ? new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.exposureTime), 0, 0, 0, 0, viewInfo.downX, viewInfo.downY, viewInfo.upX, viewInfo.upY} : new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.exposureTime), 0, 0, 0, 0, 0, 0, 0, 0}));
        }
    }

    /**
     * 广告平台广告开始加载上报数据
     */
    public void reportAdStartLoad(final APIBaseAD ad)
    {
        if (integrationHandler != null)
        {
            // Reports the time since the previous event, normally fill, then moves lastEventTime
            // so load success or load failure measures the load itself.
            integrationHandler.reportAdEvent(ad, APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), EventType.START_LOAD);
            integrationHandler.lastEventTime = System.currentTimeMillis();
        }
    }

    /**
     * 广告平台广告开始请求上报
     */
    protected void reportAdStartRequest()
    {
        if (integrationHandler != null)
        {
            // requestTime is the start point that fill, serve and request-failure reports measure
            // against.
            integrationHandler.requestTime = System.currentTimeMillis();
            integrationHandler.loadState = APADIntegrationHandler.APIntegrationLoadState.REQUESTING;
            integrationHandler.reportEvent(EventType.START_REQUEST, null);
        }
    }

    /**
     * 广告平台广告视频播放完成数据上报
     */
    protected void reportAdVideoComplete(final AdViewInfo viewInfo)
    {
        if (integrationHandler != null)
        {
            // Values are elapsed since renderTime, then width, height, x and y; note the order
            // differs from the close and skip reports.
            integrationHandler.reportEvent(EventType.VIDEO_COMPLETE, EventParamsUtils.build(new String[]{}, viewInfo == null ? new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.renderTime), 0, 0, 0, 0} : new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.renderTime), viewInfo.width, viewInfo.height, viewInfo.x, viewInfo.y}));
        }
    }

    /**
     * 广告平台广告曝光视频播放暂停数据上报
     */
    public void reportAdVideoPause(final AdViewInfo viewInfo, final double timeLength)
    {
        if (integrationHandler != null)
        {
            // Moves lastEventTime after reporting, so a later resume or progress report measures
            // from this pause.
            integrationHandler.reportEvent(EventType.VIDEO_PAUSE, EventParamsUtils.build(new String[]{}, viewInfo == null ? new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), 0, 0, 0, 0, timeLength} : new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), viewInfo.width, viewInfo.height, viewInfo.x, viewInfo.y, timeLength}));
            integrationHandler.lastEventTime = System.currentTimeMillis();
        }
    }

    /**
     * 广告视频播放 第三方回调进度 上报
     *
     * @param timeLength 播放进度
     */
    public void reportAdVideoProgress(final AdViewInfo viewInfo, final double timeLength)
    {
        if (integrationHandler != null)
        {
            // Does not move lastEventTime, so every progress report between pauses measures from
            // the same point.
            integrationHandler.reportEvent(EventType.VIDEO_PROGRESS, EventParamsUtils.build(new String[]{}, viewInfo == null ? new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), 0, 0, 0, 0, timeLength} : new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), viewInfo.width, viewInfo.height, viewInfo.x, viewInfo.y, timeLength}));
        }
    }

    /**
     * 广告平台广告曝光视再次播放数据上报
     *
     * @param timeLength 当前播放的秒数
     */
    public void reportAdVideoResume(final AdViewInfo viewInfo, final double timeLength)
    {
        if (integrationHandler != null)
        {
            // Leaves lastEventTime unchanged, so progress after a resume still measures from the
            // pause before it.
            integrationHandler.reportEvent(EventType.VIDEO_RESUME, EventParamsUtils.build(new String[]{}, viewInfo == null ? new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), 0, 0, 0, 0, timeLength} : new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), viewInfo.width, viewInfo.height, viewInfo.x, viewInfo.y, timeLength}));
        }
    }

    /**
     * 广告平台广告曝光视频开始数据上报
     */
    protected void reportAdVideoStart(final AdViewInfo viewInfo)
    {
        if (integrationHandler != null)
        {
            // Copies renderTime into lastEventTime first, so the start event measures from
            // exposure or the last render, and pause and progress later measure from the same
            // point.
            integrationHandler.lastEventTime = integrationHandler.renderTime;
            integrationHandler.reportEvent(EventType.VIDEO_START, EventParamsUtils.build(new String[]{}, viewInfo == null ? new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), 0, 0, 0, 0} : new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.lastEventTime), viewInfo.width, viewInfo.height, viewInfo.x, viewInfo.y}));
        }
    }

    @Override
    public void setActivity(final Activity activity)
    {
        // Held weakly; getActivity falls back to the resumed activity once this is cleared.
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void setDeepLinkTips(final String tips)
    {
        // Empty or null tips are ignored and the previous value is kept.
        if (CoreUtils.isNotEmpty(tips))
        {
            deepLinkTips = tips;
        }
    }

    public void setDynamicConfig(final DynamicConfig dynamicConfig)
    {
        // Must be called before constructObject, which reads the adapter class name from this
        // config.
        this.mDynamicConfig = dynamicConfig;
    }

    protected void setPlacementId(final String placementId)
    {
        // A non-empty value takes precedence over the handler's placement id in getPlacementId and
        // the click-guard checks.
        this.placementId = placementId;
    }

    public void setPlatformName(final String platformName)
    {
        this.platformName = platformName;
        // Appends to TAG on every call, so setting the name twice adds it twice.
        TAG += StringDecoder.decode(new byte[]{}, new byte[]{}) + this.platformName;
    }

    /**
     * 显示广告
     */
    @Override
    public void showAd()
    {
        try
        {
            logD(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Same gate as loadAd; a refused show only logs and reports nothing.
            if (!isConstructFailure && isInitSuccess)
            {
                // Recorded before the subclass show so reportAdRender can measure from it.
                mRenderStartTime = System.currentTimeMillis();
                showNetworkAd();
            } else
            {
                LogUtils.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (final Throwable throwable)
        {
            LogUtils.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
            // A throw during show is treated as an exposure failure, which notifies the listener
            // and reports EXPOSURE_FAILED.
            callbackAdExposureFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + ThrowableUtils.describe(throwable));
        }
    }

    /**
     * 真正展示广告的逻辑在子类重写
     */
    protected void showNetworkAd() throws Exception
    {
    }

    protected void unregisterAppRunningStateMonitor()
    {
        logI(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appRunningStateMonitorKey);
        // Uses the current key value, so it only removes a monitor registered under that same key.
        AppLifecycleTracker.unregisterAppRunningStateMonitor(appRunningStateMonitorKey);
    }

    protected void watchingViewAttachStateToUnregisterAppRunningState(final View view)
    {
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + view);
        if (view != null)
        {
            // The listener is not removed after firing, so each detach of the view unregisters
            // again.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
            {
                @Override
                public void onViewAttachedToWindow(View v)
                {
                }

                @Override
                public void onViewDetachedFromWindow(View v)
                {
                    unregisterAppRunningStateMonitor();
                }
            });
        }
    }

    //******************************* SDK 中自定义的方法 *******************************

    private void doInitStuff(final APADIntegrationHandler integrationHandler, final AdConfig adConfig)
    {
        // The ternary keeps this log from throwing on a null handler; the dereference inside the
        // try does, and construction then fails.
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ((integrationHandler != null) ? integrationHandler.networkInfo : null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig);
        try
        {
            // A missing key means no wrapper in this process has initialized this network yet, so
            // NETWORK_INIT is reported; the key is added either way.
            if (!initedNetworks.contains(integrationHandler.networkInfo.getNetworkKey()))
            {
                LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})); // 第 1 次请求 SDK 广告
                reportAdNetworkInit();
            }
            initedNetworks.add(integrationHandler.networkInfo.getNetworkKey());
            // initSdk must invoke exactly one of the callback methods, otherwise construction
            // neither completes nor fails.
            initSdk(integrationHandler.networkInfo.appId, integrationHandler.networkInfo.appKey, new InitCallback()
            {
                @Override
                public void onInitSuccess()
                {
                    try
                    {
                        // Set before createNetworkAd so a subclass can rely on it during creation;
                        // it is cleared again if creation throws.
                        isInitSuccess = true;
                        logD(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        createNetworkAd(adConfig);
                        // Construction is only reported complete after createNetworkAd returned
                        // without throwing.
                        callbackAdConstructObjectComplete();
                    } catch (final Exception e)
                    {
                        isInitSuccess = false;
                        callbackAdConstructObjectFailed("" + ThrowableUtils.describe(e));
                    }
                }

                @Override
                public void onInitFailed(final String error)
                {
                    // Init failure clears the flag so loadAd and showAd refuse to run.
                    isInitSuccess = false;
                    LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                    callbackAdConstructObjectFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                }
            });
        } catch (final Throwable throwable)
        {
            // Covers throws from the network key lookup and from initSdk itself, such as a null
            // handler.
            LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
            isInitSuccess = false;
            callbackAdConstructObjectFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + ThrowableUtils.describe(throwable));
        }
    }

    /**
     * 广告被点击，回调上层并上报点击
     */
    protected void callbackAdClicked(final AdViewInfo viewInfo, final int clickType)
    {
        // Reached only for clicks that passed the mistaken-click check or when that check is
        // disabled.
        if (listener != null)
        {
            listener.onAdClicked(getIntegrationHandler());
        }
        if (integrationHandler != null)
        {
            // clickTime is stamped here so landing, deeplink begin, store open and download start
            // reports measure from the click.
            integrationHandler.clickTime = System.currentTimeMillis();
            // Same layout as the mistaken-click report, with the click type added as the tenth
            // value.
            integrationHandler.reportEvent(EventType.CLICK, EventParamsUtils.build(new String[]{}, viewInfo != null ? new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.exposureTime), 0, 0, viewInfo.width, viewInfo.height, viewInfo.downX, viewInfo.downY, viewInfo.upX, viewInfo.upY, clickType} : new Object[]{APADIntegrationHandler.elapsedSince(integrationHandler.exposureTime), 0, 0, 0, 0, 0, 0, 0, 0, clickType}));
        }
    }

    /**
     * 创建平台对应的广告
     *
     * @param adConfig 广告配置项
     */
    protected abstract void createNetworkAd(AdConfig adConfig) throws Exception;

    /**
     * 初始化对应的SDK
     */
    protected abstract void initSdk(String appId, String appKey, InitCallback callback);

    /**
     * 加载广告
     */
    protected abstract void loadNetworkAd() throws Exception;
}
