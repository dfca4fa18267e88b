package com.ap.android.trunk.sdk.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.core.config.Config;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.ap.android.trunk.sdk.core.others.ErrorCodes;
import com.ap.android.trunk.sdk.core.utils.APSDKListener;
import com.ap.android.trunk.sdk.core.utils.AppLifecycleTracker;
import com.ap.android.trunk.sdk.core.utils.InitHandler;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.ap.android.trunk.sdk.debug.APDebug;

/**
 * SDK 入口：保存应用 Context 与 appId，初始化时开始跟踪前后台、发送初始化请求并拉取配置。
 */
@Keep
public class APCore {
    private static final String TAG = "APCore";

    private static Context context;
    private static String appID;
    private static volatile boolean initialized;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static String getAppID() {
        return appID;
    }

    public static String getSdkVersion() {
        return Config.SDK_VERSION;
    }

    /**
     * 配置是否已拉取成功（初始化成功）。
     */
    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(Context ctx, String appId, final APSDKListener listener) {
        if (ctx == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appId.trim())) {
            notifyFail(listener, ErrorCodes.APSDK_STATUS_CODE_INIT_PARAMS_ERROR, ErrorCodes.getErrorMsg(ErrorCodes.APSDK_STATUS_CODE_INIT_PARAMS_ERROR));
            return;
        }
        if (initialized && appId.trim().equals(appID)) {
            if (listener != null) {
                listener.onSDKInitializeSuccess();
            }
            return;
        }
        boolean firstInit = context == null || appID == null;
        setContext(ctx);
        appID = appId.trim();
        LogUtils.i(TAG, "init, appId: " + appID);
        if (firstInit) {
            AppLifecycleTracker.track(context);
            APDebug.init();
        }
        new InitHandler(context).start();
        APConfigManager.getInstance().fetch(appID, new APConfigManager.FetchCallback() {
            @Override
            public void onFetched() {
                initialized = true;
                if (listener != null) {
                    listener.onSDKInitializeSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LogUtils.e(TAG, "config not fetched: " + code + ", " + msg);
                notifyFail(listener, ErrorCodes.APSDK_STATUS_CODE_CFG_NOT_FETCHED, msg);
            }
        });
    }

    private static void notifyFail(APSDKListener listener, int code, String msg) {
        if (listener != null) {
            listener.onSDKInitializeFail(new APAdError(code, msg));
        }
    }
}
