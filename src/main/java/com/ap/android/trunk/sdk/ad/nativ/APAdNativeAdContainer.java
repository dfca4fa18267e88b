/*
 * Frame layout that hosts a self-rendered native ad and otherwise behaves like a plain
 * FrameLayout. Any exception thrown while visibility or window-focus changes are sent down to its
 * children is caught and dropped, so a failing ad view cannot crash the host window.
 */
package com.ap.android.trunk.sdk.ad.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 自渲染广告容器
 */
@Keep
public final class APAdNativeAdContainer extends FrameLayout {
    public APAdNativeAdContainer(@NonNull Context context) {
        super(context);
    }

    public APAdNativeAdContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public APAdNativeAdContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * If a child throws partway through the super call, that dispatch stops there, so children not
     * yet reached miss this particular change.
     */
    @Override
    protected final void dispatchVisibilityChanged(View changedView, int visibility) {
        try {
            super.dispatchVisibilityChanged(changedView, visibility);
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void dispatchWindowFocusChanged(boolean hasFocus) {
        try {
            super.dispatchWindowFocusChanged(hasFocus);
        } catch (Exception ignore) {
        }
    }

}
