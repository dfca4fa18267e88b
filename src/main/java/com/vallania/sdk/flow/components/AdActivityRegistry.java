/*
 * Static, concurrent map of AdActivity instances keyed by ids drawn from idCounter, which starts
 * at 0.
 */
package com.vallania.sdk.flow.components;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Live AdActivity instances by broadcast id, and the counter that hands out those ids.
 */
public final class AdActivityRegistry {
    public static final ConcurrentHashMap<Long, AdActivity> activities = new ConcurrentHashMap<>();
    public static final AtomicLong idCounter = new AtomicLong(0);

    private AdActivityRegistry() {
    }
}
