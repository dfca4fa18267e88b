/*
 * A FrameLayout, tied to a native wrapper at construction, that records play, pause and mute
 * requests in flags and hands them back through isPlaying and isMute.
 */
package com.ap.android.trunk.sdk.ad.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ap.android.trunk.sdk.ad.listener.APAdNativeVideoViewListener;

/**
 * 自渲染视频广告的视频 view，宿主把它加进自己的布局；播放状态经该 view 自己的 listener 报出
 */
@Keep
public class APAdNativeVideoView extends FrameLayout {
    /**
     * Public, and also set through setApAdNativeVideoViewListener; a later call replaces any
     * earlier listener.
     */
    public APAdNativeVideoViewListener listener;

    public enum VideoState {
        BUFFERING, STARTED, RESUMED, PAUSED, COMPLETED, ERROR
    }

    private final AdNativeWrapBase adWrap;
    private boolean muted;
    private boolean playing;

    public APAdNativeVideoView(Context context, AdNativeWrapBase adWrap) {
        super(context);
        this.adWrap = adWrap;
    }

    public void setApAdNativeVideoViewListener(APAdNativeVideoViewListener videoListener) {
        listener = videoListener;
    }

    /**
     * Sets the flag that isPlaying reads; pause clears it, and repeated calls leave it unchanged.
     */
    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setMute(boolean mute) {
        muted = mute;
    }

    public boolean isMute() {
        return muted;
    }
}
