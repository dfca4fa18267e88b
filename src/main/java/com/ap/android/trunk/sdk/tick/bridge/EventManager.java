package com.ap.android.trunk.sdk.tick.bridge;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.core.analytics.EventRecorder;
import com.ap.android.trunk.sdk.others.codec.StringDecoder;

@Keep
public class EventManager {
    private final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void event(String app_id, String event_name, String network, long event_type, boolean show_number) {
        try {
            EventRecorder.getInstance().recordEvent(app_id, event_name, network, event_type, show_number);
        } catch (Throwable e) {
            LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + app_id
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + event_name, e);
        }
    }

    public static void errorEvent(String app_id, String event_name, String network, long error_type) {
        try {
            EventRecorder.getInstance().recordError(app_id, event_name, network, error_type);
        } catch (Throwable e) {
            LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + app_id
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + event_name, e);
        }
    }
}
