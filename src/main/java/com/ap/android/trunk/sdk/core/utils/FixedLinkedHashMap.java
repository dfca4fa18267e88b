/*
 * Keeps a LinkedHashMap bounded by dropping its eldest entry whenever an insert pushes it past the
 * limit.
 */
package com.ap.android.trunk.sdk.core.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 固定长度的LinkedHashMap
 */
public class FixedLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
    private static final int DEFAULT_MAX_SIZE = 300;

    private int maxSize;

    private int getMaxSize() {
        if (maxSize == 0) {
            maxSize = DEFAULT_MAX_SIZE;
        }
        return maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // With the default 300, the 301st insert makes size 301, so the eldest entry is removed
        // and 300 remain.
        return size() > getMaxSize();
    }


    private void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
}
