/*
 * Null-tolerant view helpers. Sizes come from the laid-out size when there is one, and otherwise
 * from an unspecified measure pass. The touch-area helper waits for layout by posting to the
 * parent.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 视图的小工具：移除、测量、按宽高比设高度、扩大点击区域。
 */
public class ViewHelper {

    public static void removeAllViews(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
        }
    }

    public static void removeFromParent(View v) {
        if (v != null) {
            ViewParent parent = v.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(v);
            }
        }
    }

    /**
     * 移除带有该 tag 的子视图。
     */
    public static void removeChild(ViewGroup container, String tag) {
        if (container == null || tag == null) {
            return;
        }
        // findViewWithTag searches the whole subtree, so a nested match is removed from its own
        // parent.
        View child = container.findViewWithTag(tag);
        if (child != null) {
            removeFromParent(child);
        }
    }

    /**
     * 按广告素材的宽高比设置视图的高度（宽度取视图的宽，未布局时取测量宽）。
     */
    public static View applyAspectRatio(Object adBean, float adWidth, float adHeight) {
        // A non-View gives null. A View with a zero or negative ad size is returned unchanged.
        if (!(adBean instanceof View) || adWidth <= 0 || adHeight <= 0) {
            return adBean instanceof View ? (View) adBean : null;
        }
        View view = (View) adBean;
        // Before layout getWidth is 0, so the width from an unconstrained measure pass is used
        // instead.
        int width = view.getWidth() > 0 ? view.getWidth() : getMeasuredWidth(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        // Height follows the ad's ratio: a width of 1080 with a 640x360 ad gives
        // round(1080*360/640), which is round(607.5) = 608.
        lp.height = Math.round(width * adHeight / adWidth);
        view.setLayoutParams(lp);
        return view;
    }

    public static int getMeasuredHeight(View view) {
        measure(view);
        return view.getMeasuredHeight();
    }

    public static int getMeasuredWidth(View view) {
        measure(view);
        return view.getMeasuredWidth();
    }

    /**
     * 已布局时取实际高度，否则取测量高度。
     */
    public static int getViewHeight(View view) {
        if (view == null) {
            return 0;
        }
        // Null gives 0. A laid-out view gives its real height.
        return view.getHeight() > 0 ? view.getHeight() : getMeasuredHeight(view);
    }

    /**
     * 把视图的点击区域扩大到至少 minTouchSize 见方。
     */
    public static void setTouchDelegate(final View view, final int minTouchSize) {
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        final View parent = (View) view.getParent();
        // Posted so the hit rect is read after the view has been laid out. It replaces any touch
        // delegate the parent already has.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                // Half the shortfall is added on each side: a 24x24 view with a minimum of 48 gets
                // 12 on each side, reaching 48x48. Views already larger are not shrunk.
                int dw = Math.max(0, minTouchSize - rect.width()) / 2;
                int dh = Math.max(0, minTouchSize - rect.height()) / 2;
                rect.inset(-dw, -dh);
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }

    private static void measure(View view) {
        // An UNSPECIFIED spec lets the view report its natural size, without limits from its
        // parent.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
