/*
 * Sits under every screen and adds swipe-back, toasts and two kinds of progress indicator.
 * dispatchTouchEvent watches each gesture before the views see it: it notes where ACTION_DOWN
 * lands, and on ACTION_UP it decides whether the gesture was a swipe-back. The loading dialog and
 * the circular progress view are each made on first use and reused after that. onDestroy hides the
 * dialog before the activity goes away.
 */
package com.ng.mangazone.base;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.ProgressDialog;
import com.ng.mangazone.utils.StatusBarUtils;
import com.ng.mangazone.utils.ToastUtils;

/**
 * The screens' base: toasts, and swipe-back: a swipe that starts at the left edge and crosses a
 * third of the screen closes the screen, unless the screen turns it off (the home screen does);
 * the loading dialog that blocks the screen while a request runs, and the circular progress that
 * only shows over the content.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Width of the left edge strip, in dp. It is turned into pixels with the display density, so
     * at density 3 a touch must start within 72 px.
     */
    private static final float EDGE_DP = 24;

    private boolean swipeBackEnabled = true;
    /**
     * -1 means the current gesture did not start at the edge; any value of 0 or more is the start
     * x of an edge swipe.
     */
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
                // A touch outside the strip records -1, so its ACTION_UP can never finish the
                // screen.
                swipeStartX = atEdge ? event.getX() : -1;
                swipeStartY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP && swipeStartX >= 0) {
                float dx = event.getX() - swipeStartX;
                float dy = Math.abs(event.getY() - swipeStartY);
                // Reset before the threshold test, so every later gesture must start at the edge
                // again.
                swipeStartX = -1;
                // On a 1080 px wide screen dx must exceed 360. With dx = 400, the vertical drift
                // must stay under 200, so a mostly diagonal drag does not count.
                if (dx > getResources().getDisplayMetrics().widthPixels / 3f && dy < dx / 2) {
                    finish();
                    // The UP event is consumed, so the view under the finger does not also get a
                    // click.
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /** Paints the activity's status bar in color, with dark icons when darkIcons. */
    public void setStatusBarColor(Activity activity, int color, boolean darkIcons) {
        activity.getWindow().setStatusBarColor(color);
        StatusBarUtils.setDarkMode(activity, darkIcons);
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    private ProgressDialog loadingDialog;
    private View circularProgress;

    public void showLoadingDialog() {
        // A finishing activity gets no new dialog.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        // Calling it twice does not stack a second show.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Shows the circular progress in the middle of the content; the screen stays usable. */
    public void showCircularProgress() {
        // The activity's content frame, which the progress view is added to.
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null || isFinishing()) {
            return;
        }
        // Inflated and added only once, centered over the content. Later calls just make the same
        // view visible again.
        if (circularProgress == null) {
            circularProgress = LayoutInflater.from(this).inflate(R.layout.view_circular_progress, content, false);
            content.addView(circularProgress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        circularProgress.setVisibility(View.VISIBLE);
    }

    public void dismissCircularProgress() {
        if (circularProgress != null) {
            circularProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity's window goes away.
        hideLoadingDialog();
        super.onDestroy();
    }

    public void dismissLoadingDialog() {
        hideLoadingDialog();
    }
}
