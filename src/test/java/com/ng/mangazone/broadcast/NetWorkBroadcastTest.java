/*
 * Feeds NetWorkBroadcast the connectivity-change intent three times. Each time, only the shadow
 * ConnectivityManager's active network is changed, to Wi-Fi, then mobile, then none. The check is
 * that the static AppConfig.networkType follows each change.
 */
package com.ng.mangazone.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ng.mangazone.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetWorkBroadcastTest {

    @Test
    public void connectivityChangesUpdateTheNetworkType() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetWorkBroadcast receiver = new NetWorkBroadcast();
        // One intent is reused for every call. Only the manager's active network differs between
        // calls, so the receiver's result follows the manager, not the intent.
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        // The arguments are the detailed state, network type, subtype 0, availability and
        // connection state.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(context, change);
        // onReceive is called directly on the test thread, so the static field can be read right
        // after it.
        assertEquals(NetWorkBroadcast.NETWORK_WIFI, AppConfig.networkType);

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(context, change);
        assertEquals(NetWorkBroadcast.NETWORK_MOBILE, AppConfig.networkType);

        // With no active network at all, the type must fall to NETWORK_NONE.
        shadowOf(manager).setActiveNetworkInfo(null);
        receiver.onReceive(context, change);
        assertEquals(NetWorkBroadcast.NETWORK_NONE, AppConfig.networkType);
    }
}
