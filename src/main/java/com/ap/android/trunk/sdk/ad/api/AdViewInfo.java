/*
 * A plain holder with no logic. APIADVideoController fills only x, y, width and height and leaves
 * the touch points at zero.
 */
package com.ap.android.trunk.sdk.ad.api;

// Where an ad view sits and where a touch on it went down and up, in pixels.
public class AdViewInfo {
    public int x;
    public int y;
    public int width;
    public int height;
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    public int clickX;
    public int clickY;
}
