/*
 * Every bind receives the same binder, and its getService returns this service object itself.
 */
package com.ap.android.trunk.sdk.tick.bridge.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Keep;

/**
 * 插件绑定的服务（manifest 里放在单独的进程）；绑定者经 LocalBinder 拿到服务本身。
 */
@Keep
public class SeparateProxyService extends Service {

    public class LocalBinder extends Binder {
        public SeparateProxyService getService() {
            return SeparateProxyService.this;
        }
    }

    /**
     * One binder for the service's lifetime, returned for every intent.
     */
    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
