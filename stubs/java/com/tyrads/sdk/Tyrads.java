package com.tyrads.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the TyrAds offer-wall SDK (the service is not to be had): init and loginUser keep
 * their values; showOffers puts a placeholder wall (one solid view marked "Ad", closed by a tap)
 * over the activity in front, for a logged-in user of an initialised SDK. No offer is ever
 * completed, so nothing is earned.
 */
public class Tyrads {

    private static final Tyrads INSTANCE = new Tyrads();

    private boolean initialized;
    private Application registered;
    private String userId;
    private Activity resumed;

    public static Tyrads a() {
        return INSTANCE;
    }

    public void init(Context context, String apiKey, String apiSecret, Object options, boolean debug) {
        initialized = true;
        Context app = context.getApplicationContext();
        if (app instanceof Application && app != registered) {
            registered = (Application) app;
            registered.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) { }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityResumed(Activity a) { resumed = a; }
                @Override public void onActivityPaused(Activity a) { if (resumed == a) resumed = null; }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                @Override public void onActivityDestroyed(Activity a) { }
            });
        }
    }

    public void loginUser(String userId) {
        this.userId = userId;
    }

    public void showOffers(Object launchMode, Object route) {
        Activity host = resumed;
        if (!initialized || userId == null || userId.isEmpty() || host == null) return;
        ViewGroup root = (ViewGroup) host.getWindow().getDecorView();
        TextView wall = new TextView(host);
        wall.setText("Ad");
        wall.setTextColor(Color.WHITE);
        wall.setBackgroundColor(Color.rgb(0x55, 0x6B, 0x8D));
        wall.setGravity(Gravity.CENTER);
        wall.setOnClickListener(root::removeView);
        root.addView(wall, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
