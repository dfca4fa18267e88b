package com.ng.mangazone.base;

import androidx.appcompat.app.AppCompatActivity;

import com.ng.mangazone.utils.ToastUtils;

/** The screens' base: toasts, and the swipe-back switch that screens turn off. */
public class BaseActivity extends AppCompatActivity {

    /** Whether a swipe from the left edge closes the screen; it is on unless a screen turns it off. */
    protected boolean swipeBackEnabled = true;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnabled = enable;
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }
}
