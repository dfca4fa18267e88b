/*
 * Receives AdActivity's lifecycle broadcasts and forwards them to a Listener. getIntentFilter
 * lists the seven actions. onReceive drops any intent whose "broadcastIdentifier" extra differs
 * from the id passed to the constructor, so each receiver only hears the activity launched for it.
 * It then calls the matching Listener method. A configuration change is forwarded only when the
 * Configuration extra can be read.
 */
package com.vallania.sdk.flow.components;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

import com.vallania.sdk.base.common.BaseBroadcastReceiver;
import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * AdActivity生命周期变化的监听
 */
public class AdActivityLifecycleReceiver extends BaseBroadcastReceiver {

    /**
     * Holds the listener as a BaseComponent; onReceive casts it back to Listener for each call.
     */
    public final BaseComponent component;

    public interface Listener {

        /**
         * onCreate
         */
        void onCreated();

        /**
         * onStarted
         */
        void onStarted();

        /**
         * onResumed
         */
        void onResumed();

        /**
         * onPaused
         */
        void onPaused();

        /**
         * onStopped
         */
        void onStopped();

        /**
         * onDestroyed
         */
        void onDestroyed();

        /**
         * onConfigurationChanged
         * @param configuration  {@link Configuration}
         */
        void onConfigurationChanged(Configuration configuration);

    }

    /**
     * The listener must also be a BaseComponent, or the cast below throws ClassCastException at
     * construction.
     */
    public AdActivityLifecycleReceiver(long broadcastId, Listener listener) {
        super(broadcastId);
        this.component = (BaseComponent) listener;

    }

    @Override
    public final IntentFilter getIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.maticoo.action.adactivity.created");
        intentFilter.addAction("com.maticoo.action.adactivity.started");
        intentFilter.addAction("com.maticoo.action.adactivity.resumed");
        intentFilter.addAction("com.maticoo.action.adactivity.paused");
        intentFilter.addAction("com.maticoo.action.adactivity.stopped");
        intentFilter.addAction("com.maticoo.action.adactivity.destroyed");
        intentFilter.addAction("com.maticoo.action.adactivity.configurationChanged");
        return intentFilter;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null listener makes every broadcast a no-op.
        if (component == null) {
            return;
        }
        // An intent without the extra gives -1, which only matches a receiver built with id -1.
        long identifier = intent.getLongExtra("broadcastIdentifier", -1);
        // broadcastIdentifier is the inherited field compared against the sender's id; a mismatch
        // is another activity's event.
        if (broadcastIdentifier != identifier) {
            return;
        }
        String action = intent.getAction();
        if ("com.maticoo.action.adactivity.created".equals(action)) {
            ((Listener)component).onCreated();
        } else if ("com.maticoo.action.adactivity.started".equals(action)) {
            ((Listener)component).onStarted();
        } else if ("com.maticoo.action.adactivity.resumed".equals(action)) {
            ((Listener)component).onResumed();
        } else if ("com.maticoo.action.adactivity.paused".equals(action)) {
            ((Listener)component).onPaused();
        } else if ("com.maticoo.action.adactivity.stopped".equals(action)) {
            ((Listener)component).onStopped();
        } else if ("com.maticoo.action.adactivity.destroyed".equals(action)) {
            ((Listener)component).onDestroyed();
        } else if ("com.maticoo.action.adactivity.configurationChanged". equals(action)) {
            try {
                // AdActivity puts the Configuration into extras under this key; a missing or
                // unreadable extra yields null, or an exception that is logged.
                Configuration configuration = intent.getParcelableExtra("ad_activity_configuration");
                if (configuration != null) {
                    ((Listener)component).onConfigurationChanged(configuration);
                }
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        LogFormatter.format("    >> [AdActivityLifecycleReceiver]  receive onConfigurationChanged Failed: ",e));
            }
        }
    }
}
