package com.ap.android.trunk.sdk.tick.bridge;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.tick.bridge.obf.TickConfig;

import org.json.JSONObject;

@Keep
public class TickConfigBridge {
    public static JSONObject getTickData() {
        return TickConfig.getInstance().tickData;
    }
}
