/*
 * Full-screen host activity that relays its lifecycle to whichever component launched it. onCreate
 * reads a long "broadcastIdentifier" from the launching intent, registers the instance in
 * AdActivityRegistry under that id, and broadcasts "created". Each later lifecycle callback
 * broadcasts the matching action through notifyBroadcast, which sends the shared extras map along.
 * Broadcasts are skipped when the id is missing or not positive. The back key is handed to the
 * attached component when one is set.
 */
package com.vallania.sdk.flow.components;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.vallania.sdk.base.common.BaseBroadcastReceiver;
import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;

import java.util.concurrent.ConcurrentHashMap;

public class AdActivity extends Activity {

    /**
     * Assigned from outside this class; here it is only used to handle the back key.
     */
    public BaseViewComponent component;
    /**
     * 广播 identifier，用于唯一识别产生该 AdActivity的组件
     */
    public long broadcastId = -1;
    /**
     * Sent with every broadcast. Entries are never removed, so once a configuration is stored it
     * also rides along with all later lifecycle broadcasts.
     */
    public final ConcurrentHashMap<String, Object> extras = new ConcurrentHashMap<>();

    /**
     * Root view set as content in onCreate; components add their views to it.
     */
    public FrameLayout container;
    public volatile boolean ready = false;

    /**
     * Sends action with broadcastId and extras through BaseBroadcastReceiver. Failures are logged,
     * never thrown, so lifecycle callbacks are never interrupted.
     */
    public final void notifyBroadcast(String action) {
        try {
            // The id defaults to -1 both as a field and when the intent lacks the extra, so such
            // an activity sends no broadcasts.
            if (broadcastId <= 0) {
                return;
            }
            BaseBroadcastReceiver.broadcast(this, broadcastId, action, extras);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "AdActivity",
                    LogFormatter.format("[AdActivity] broadcast to execute  failed :", e));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AdActivity] onCreate");
            // finish() only schedules the close. The rest of onCreate still runs, so the instance
            // is still registered and still broadcasts "created".
            if (savedInstanceState != null) {
                // 被系统杀死后重启 finish掉自己
                finish();
            }
            // requestWindowFeature must be called before setContentView; called afterwards it
            // throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            container = new FrameLayout(this);
            setContentView(container);
            try {
                Intent intent = getIntent();
                // Same key the lifecycle receiver reads from each broadcast to filter by id.
                broadcastId = intent.getLongExtra("broadcastIdentifier", -1);
            } catch (Throwable t) {
                broadcastId = -1;
            }
            // Registered under whatever id was read, even -1; onDestroy removes it with the same
            // key.
            AdActivityRegistry.activities.put(broadcastId, this);
            notifyBroadcast("com.maticoo.action.adactivity.created");

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "AdActivity",
                    LogFormatter.format("[AdActivity] onCreate to execute  failed :", e));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        notifyBroadcast("com.maticoo.action.adactivity.started");
    }

    @Override
    public final void onResume() {
        super.onResume();
        notifyBroadcast("com.maticoo.action.adactivity.resumed");
    }

    @Override
    public final void onPause() {
        super.onPause();
        notifyBroadcast("com.maticoo.action.adactivity.paused");
    }

    @Override
    public final void onStop() {
        super.onStop();
        notifyBroadcast("com.maticoo.action.adactivity.stopped");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // "destroyed" is sent before the registry entry is removed.
            notifyBroadcast("com.maticoo.action.adactivity.destroyed");
            AdActivityRegistry.activities.remove(broadcastId);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "AdActivity",
                    LogFormatter.format("[AdActivity] onDestroy to execute  failed :", e));
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // Stored under this key in extras; BaseBroadcastReceiver puts each extra into the intent
            // under its own key, where the lifecycle receiver reads it.
            extras.put("ad_activity_configuration", newConfig);
            notifyBroadcast("com.maticoo.action.adactivity.configurationChanged");
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "AdActivity",
                    LogFormatter.format("[AdActivity] onConfigurationChanged to execute  failed :", e));
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // When a component is set, its result is returned as-is, so super.onKeyDown runs only when
        // there is no component or it threw.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (component != null) {
                    return component.handleBackPressed();
                }
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "AdActivity",
                        LogFormatter.format("[AdActivity] onKeyDown to execute  failed :", e));
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
