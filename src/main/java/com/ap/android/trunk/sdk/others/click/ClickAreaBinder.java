package com.ap.android.trunk.sdk.others.click;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

/**
 * 视频广告的可点区域：clickable 为 false 时播放区不接受点击；为 true 时顶部 offset 像素以外的区域可点。
 * adInfo 是卡片展示的广告信息，区域本身不用它。
 */
@Keep
public class ClickAreaBinder {

    public static void bind(Activity activity, ViewGroup container, boolean clickable, Object adInfo) {
        bindWithOffset(activity, container, clickable, 0, adInfo);
    }

    public static void bindWithOffset(Activity activity, ViewGroup container, final boolean clickable, final int offset, Object adInfo) {
        if (container == null) {
            return;
        }
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 返回 true 即吞掉这次触摸，不产生点击
                return !clickable || event.getY() < offset;
            }
        });
    }
}
