/*
 * Holds the TrackManager singleton, created when this class first loads and returned by
 * `getInstance` after initialization.
 */
package com.vallania.sdk.track;

public abstract class TrackManagerHolder {
    public static final TrackManager instance = new TrackManager();
}
