package com.ng.mangazone.base;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.ng.mangazone.utils.ToastUtils;

/**
 * The screens' base: toasts, and swipe-back: a swipe that starts at the left edge and crosses a
 * third of the screen closes the screen, unless the screen turns it off (the home screen does).
 */
public class BaseActivity extends AppCompatActivity {

    private static final float EDGE_DP = 24;

    private boolean swipeBackEnabled = true;
    private float swipeStartX = -1;
    private float swipeStartY;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnabled = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (swipeBackEnabled) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                boolean atEdge = event.getX() < EDGE_DP * getResources().getDisplayMetrics().density;
                swipeStartX = atEdge ? event.getX() : -1;
                swipeStartY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP && swipeStartX >= 0) {
                float dx = event.getX() - swipeStartX;
                float dy = Math.abs(event.getY() - swipeStartY);
                swipeStartX = -1;
                if (dx > getResources().getDisplayMetrics().widthPixels / 3f && dy < dx / 2) {
                    finish();
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }
}
