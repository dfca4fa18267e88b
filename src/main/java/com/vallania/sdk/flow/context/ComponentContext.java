/*
 * Holds the state that a flow's components share: a concurrent map of named values behind wrapper
 * methods that log any exception instead of throwing it, plus public JSON and flow-manager fields
 * that callers assign directly.
 */
package com.vallania.sdk.flow.context;

import android.text.TextUtils;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.AdFlowManager;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class ComponentContext {
    /**
     * Backed by ConcurrentHashMap, so it holds no null keys or values and may be read and written
     * from different threads.
     */
    public final ConcurrentHashMap<String,Object> values;

    // json data
    public JSONObject json;

    public AdFlowManager flow;

    public ComponentContext() {
        this.values = new ConcurrentHashMap<>();
    }

    public final void put(String key, Object value) {
        // Empty or null keys and null values are ignored silently, because the map would otherwise
        // throw on nulls.
        if (TextUtils.isEmpty(key) || value == null) return;
        try{
            values.put(key, value);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, " ComponentContext put failed : " + e +" key: " + key);
        }
    }

    public final Object get(String key) {
        try{
            // A null key throws inside the map, and the catch turns that into a logged null
            // result.
            return values.get(key);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, " ComponentContext get failed : " + e +" key: " + key);
        }
        return null;
    }

    public final void remove(String key) {
        try{
            values.remove(key);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, " ComponentContext remove failed : " + e +" key: " + key);
        }
    }

    public final boolean containsKey(String key) {
        try{
            return values.containsKey(key);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, " ComponentContext containsKey failed : " + e +" key: " + key);
        }
        return false;
    }
}
