/*
 * Builds the SDK's initialization request data and restarts the work when asked. start() reads the
 * device id on an APThreadPool thread and hands the result to an InitResultCallback that holds
 * this handler. messageHandler runs on the main looper, so retries is only read and changed on the
 * main thread. Each MSG_RETRY message calls start() again until three retries have run; retries is
 * never reset. getPayload and getDeviceInfo only build maps, and SystemInfoUtils also uses
 * getDeviceInfo.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.config.Config;
import com.ap.android.trunk.sdk.core.utils.pool.APThreadPool;

import java.util.HashMap;
import java.util.Map;

/**
 * 初始化请求：在线程池里取设备 id，回到主线程后发送（InitResultCallback），失败时隔 3 秒重发（消息 1），最多重发 3 次。
 */
public final class InitHandler {
    private static final int MSG_RETRY = 1;
    /**
     * Counts retries, not attempts: the first start() plus up to three retries makes at most four
     * attempts.
     */
    private static final int MAX_RETRY = 3;

    private final Context context;
    private int retries;

    /**
     * Package-private so that InitResultCallback, in the same package, can post to it.
     */
    final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Other message codes, and any MSG_RETRY that arrives after the third retry, are
            // ignored.
            if (msg.what == MSG_RETRY && retries < MAX_RETRY) {
                retries++;
                start();
            }
        }
    };

    public InitHandler(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public void start() {
        // The supplier runs on a pool thread, so getDeviceId does not block the caller, which may
        // be the main thread.
        APThreadPool.getInstance().exec(new APThreadPool.ResultSupplier<String>() {
            @Override
            public String produce() {
                return DeviceInfoHelper.getDeviceId(context);
            }
        }, new InitResultCallback(this));
    }

    static Map<String, Object> getPayload(String deviceId) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("app_id", APCore.getAppID());
        payload.put("sdk_version", Config.SDK_VERSION);
        payload.put("channel", Config.SDK_CHANNEL);
        payload.put("device_id", deviceId);
        return payload;
    }

    /**
     * Without a Context only os, os_version and model are filled. Otherwise package, network and a
     * screen string such as "1080x2340" built from size[0] and size[1] are added.
     */
    static Map<String, Object> getDeviceInfo() {
        Context ctx = APCore.getContext();
        Map<String, Object> info = new HashMap<>();
        info.put("os", "android");
        info.put("os_version", android.os.Build.VERSION.RELEASE);
        info.put("model", android.os.Build.MODEL);
        if (ctx != null) {
            info.put("package", ctx.getPackageName());
            info.put("network", AppUtils.getNetworkName(ctx));
            int[] size = AppUtils.getScreenSize(ctx);
            info.put("screen", size[0] + "x" + size[1]);
        }
        return info;
    }
}
