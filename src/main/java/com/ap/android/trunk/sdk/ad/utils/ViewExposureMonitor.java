package com.ap.android.trunk.sdk.ad.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

/**
 * 加进广告 view 里的 0 尺寸 view：检查广告 view 是否可见，首次可见（至少一半）时报 onViewShown
 */
@Keep
public class ViewExposureMonitor extends View {
    private static final long CHECK_INTERVAL_MILLIS = 500;
    private static final int EXPOSURE_PERCENT = 50;

    public interface ViewShowStateListener {
        void onViewAttached();

        void onViewShown(View view);

        void onViewDetached();

        void onVisibilityChanged(boolean visible);
    }

    private final ViewGroup adView;
    private final String name;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewShowStateListener listener;
    private boolean shouldCheck;
    private boolean shown;
    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            check();
        }
    };

    public ViewExposureMonitor(Context context, ViewGroup adView, String name) {
        super(context);
        this.adView = adView;
        this.name = name;
    }

    public void setViewShowStateChangeListener(ViewShowStateListener listener) {
        this.listener = listener;
    }

    public void setShouldCheckExposureState(boolean shouldCheck) {
        this.shouldCheck = shouldCheck;
        handler.removeCallbacks(checkTask);
        if (shouldCheck) {
            handler.post(checkTask);
        }
    }

    private void check() {
        if (!shouldCheck || shown) {
            return;
        }
        if (ViewUtils.isVisibleAtLeast(adView, EXPOSURE_PERCENT)) {
            shown = true;
            if (listener != null) {
                listener.onViewShown(adView);
            }
            return;
        }
        handler.postDelayed(checkTask, CHECK_INTERVAL_MILLIS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onViewAttached();
        }
        if (shouldCheck) {
            handler.post(checkTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(checkTask);
        if (listener != null) {
            listener.onViewDetached();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (listener != null) {
            listener.onVisibilityChanged(visibility == VISIBLE);
        }
    }

    @Override
    public String toString() {
        return "ViewExposureMonitor{" + name + "}";
    }
}
