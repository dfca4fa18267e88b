/*
 * Playback states, each paired with a fixed int code from 0 for default to 5 for pause, which
 * getState returns. The codes follow declaration order and so match ordinal().
 */
package com.ap.android.trunk.sdk.ad.nativ;

import androidx.annotation.Keep;

/**
 * 自渲染视频的播放状态，报给 APAdNativeVideoViewListener
 */
@Keep
public enum APAdNativeVideoState {
    APAdNativeVideoStateDefault(0),
    APAdNativeVideoStateFailed(1),
    APAdNativeVideoStateBuffering(2),
    APAdNativeVideoStatePlaying(3),
    APAdNativeVideoStateStop(4),
    APAdNativeVideoStatePause(5);

    private final int state;

    APAdNativeVideoState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
