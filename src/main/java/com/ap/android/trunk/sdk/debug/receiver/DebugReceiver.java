/*
 * Handles debug broadcasts whose data URI carries a command: the URI scheme selects the action and
 * the host is its argument. Depending on the scheme, the receiver shows a full-screen overlay with
 * the current config info, asking for the draw-over-apps grant first when needed. Other schemes
 * turn SDK logging on or off, or open the core debug activity. The Context from the latest
 * accepted broadcast is kept in a field, so the overlay builder, its click listeners and the
 * clipboard helper can read it later. Activity launches go through a static helper that logs the
 * call and skips null intents.
 */
package com.ap.android.trunk.sdk.debug.receiver;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.ConfigInfo;
import com.ap.android.trunk.sdk.core.utils.IdentifierGetter;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.ap.android.trunk.sdk.debug.activity.APCoreDebugActivity;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.safedk.android.utils.Logger;

public class DebugReceiver extends BroadcastReceiver {

    /**
     * Tag for the Log.i calls that record each handled intent's data.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Static and public, so every instance shares one throttle. It holds the wall-clock millis of
     * the last broadcast that passed the throttle, and stays 0 until the first one does.
     */
    public static long lastReceiveTime = 0L;

    /**
     * Set on each accepted broadcast and read later by showOverlay, its click listeners and
     * copyToClipboard, so it must be assigned before any of them run.
     */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        long curTs = System.currentTimeMillis();
        // Ignore broadcasts arriving within 500 ms of the previous one
        if (curTs >= lastReceiveTime && curTs - lastReceiveTime < 500L) {
            return;
        }
        // The window is measured from the last accepted broadcast, not the last one seen. With
        // arrivals at 0, 300 and 600 ms, the first and third are handled.
        lastReceiveTime = curTs;
        Log.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + intent.getData());
        // Stored before any branch below, since the permission request, the overlay and its
        // listeners use the field rather than the parameter.
        this.context = context;
        Uri uri = intent.getData();
        // Without a scheme no action can be chosen. The host is not checked here and is passed on
        // as the key.
        if (uri == null || uri.getScheme() == null) {
            return;
        }
        String key = uri.getHost();
        String action = uri.getScheme();
        // Overlay command. On API 23+ without the draw-over-apps grant, a toast is shown and an
        // intent whose URI ends with this package name is launched instead. The overlay is not
        // shown for that broadcast, so the command has to be sent again once the grant exists.
        if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this.context)) {
                Toast.makeText(
                        this.context,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                Intent intentToSetting = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName()));
                startActivityLogged(this.context, intentToSetting);
            } else {
                showOverlay(key);
            }
        }
        // Logging command: logging is enabled only when the host equals one decoded value, and any
        // other host turns it off.
        if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtils.logSwitch(true);
            } else {
                LogUtils.logSwitch(false);
            }
        }
        // Detail command: opens APCoreDebugActivity and ignores the host.
        if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Intent detailIntent = new Intent(this.context, APCoreDebugActivity.class);
            startActivityLogged(this.context, detailIntent);
        }
    }

    /**
     * Runs the same scheme dispatch as onReceive, but without the 500 ms throttle and without
     * updating lastReceiveTime.
     */
    private void handleIntent(Context context, Intent intent) {
        Log.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + intent.getData());
        this.context = context;
        Uri uri = intent.getData();
        if (uri == null || uri.getScheme() == null) {
            return;
        }
        String key = uri.getHost();
        String action = uri.getScheme();
        if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this.context)) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                Intent intentToSetting = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName()));
                startActivityLogged(this.context, intentToSetting);
            } else {
                showOverlay(key);
            }
        }
        if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtils.logSwitch(true);
            } else {
                LogUtils.logSwitch(false);
            }
        }
        if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Intent detailIntent = new Intent(this.context, APCoreDebugActivity.class);
            startActivityLogged(this.context, detailIntent);
        }
    }

    /**
     * Performs only the permission check and overlay step, reading the context field, which must
     * already be set.
     */
    private void showDebugOverlay(String key) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this.context)) {
            Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT)
                    .show();
            Intent intentToSetting = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName()));
            startActivityLogged(this.context, intentToSetting);
        } else {
            showOverlay(key);
        }
    }

    /**
     * Builds the panel from a layout and view ids looked up by name at run time through
     * IdentifierGetter. It shows the key in one text view and the config summary in another, wires
     * the buttons and text view, then adds the panel to the window manager at full screen.
     */
    private void showOverlay(String key) {
        final WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final View view = View.inflate(context, IdentifierGetter.getLayoutIdentifier(context, StringDecoder.decode(new byte[]{}, new byte[]{})), null);
        Button closeButton = (Button) view.findViewById(IdentifierGetter.getIDIdentifier(context, StringDecoder.decode(new byte[]{}, new byte[]{})));
        Button detailButton = (Button) view.findViewById(IdentifierGetter.getIDIdentifier(context, StringDecoder.decode(new byte[]{}, new byte[]{})));
        TextView textView = (TextView) view.findViewById(IdentifierGetter.getIDIdentifier(context, StringDecoder.decode(new byte[]{}, new byte[]{})));
        TextView idView = (TextView) view.findViewById(IdentifierGetter.getIDIdentifier(context, StringDecoder.decode(new byte[]{}, new byte[]{})));
        idView.setText(key);
        // When the config is not available, the text view shows the key placed between two decoded
        // fragments instead of the config's toString().
        final ConfigInfo configInfo = APConfigManager.getInstance().getConfigInfo();
        if (configInfo.isAvailable()) {
            textView.setText(configInfo.toString());
        } else {
            textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 设置事件监听
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the exact view instance captured by this call, so the panel stays on
                // screen until a button removes it.
                windowManager.removeView(view);
            }
        });
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copy config info to clipboard
                copyToClipboard(key, configInfo);

                // After copying, an intent with a decoded action and data URI is started, and only
                // then is the panel removed.
                Intent it = new Intent();
                it.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                it.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
                startActivityLogged(context, it);
                windowManager.removeView(view);
            }
        });
        // 点击复制, 不用关闭页面
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(key, configInfo);
            }
        });
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // API 26+ requires TYPE_APPLICATION_OVERLAY for app overlay windows, while older versions
        // use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Each call inflates and adds a new panel, so repeated overlay commands stack panels on
        // top of each other.
        windowManager.addView(view, lp);

    }

    /**
     * Uses the context field, so it depends on a prior broadcast having set it.
     */
    private void openDebugActivity() {
        Intent detailIntent = new Intent(context, APCoreDebugActivity.class);
        startActivityLogged(context, detailIntent);
    }

    /**
     * Applies the same on/off rule as the logging branch of onReceive, taking the host as the key.
     */
    private static void setLogSwitch(String key) {
        if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils.logSwitch(true);
        } else {
            LogUtils.logSwitch(false);
        }
    }

    private void copyToClipboard(String key, ConfigInfo configInfo) {
        // The clip label is the key and the text is the string form of configInfo.getDetails(),
        // which replaces whatever the clipboard held before.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cmb.setPrimaryClip(ClipData.newPlainText(key, configInfo.getDetails().toString()));
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void startActivityLogged(Context context, Intent intent) {
        // The fixed call-trace string is logged before the null check, so it is written even when
        // no activity is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/ap/android/trunk/sdk/core/utils/CoreUtils;->startActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        CoreUtils.startActivity(context, intent);
    }
}
