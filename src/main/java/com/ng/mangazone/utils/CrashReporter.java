/*
 * A process-wide key-value map behind one eagerly created singleton. Every access is synchronized
 * on that instance, so set and get may be called from any thread. A key stays until it is set to
 * null or clear runs.
 */
package com.ng.mangazone.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The keys that describe the app's state for a crash report (the signed-in user, ...): set when
 * the state changes and read back by the code that needs them.
 */
public class CrashReporter {

    private static final CrashReporter INSTANCE = new CrashReporter();

    private final Map<String, Object> keys = new HashMap<>();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /** Sets key to value; null removes it. */
    public synchronized void set(String key, Object value) {
        if (value == null) {
            // Null is never stored, so get treats a missing key and a cleared one the same way.
            keys.remove(key);
        } else {
            keys.put(key, value);
        }
    }

    /** The value under key, or defaultValue when none was set. */
    public synchronized Object get(String key, Object defaultValue) {
        Object value = keys.get(key);
        // A stored value always wins over defaultValue, since nulls are never stored.
        return value != null ? value : defaultValue;
    }

    public synchronized void clear() {
        keys.clear();
    }
}
