/*
 * Checks BaseActivity's swipe-back gesture by dispatching a down and up touch pair. One screen has
 * the gesture turned off, and another is swiped from the middle and then from the left edge.
 */
package com.ng.mangazone.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Both events share a down time, and the up event comes 100 ms later. The 20 px drop in y
     * keeps the move almost horizontal.
     */
    private static void swipe(BaseActivity activity, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 320, 0));
    }

    @Test
    public void swipeFromTheLeftEdgeClosesUnlessTurnedOff() {
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        home.setSwipeBackEnable(false);
        float width = home.getResources().getDisplayMetrics().widthPixels;
        // The swipe runs from 5 px to 80% of the width, which is an edge swipe, but the gesture is
        // turned off here.
        swipe(home, 5, width * 0.8f);
        assertFalse(home.isFinishing());

        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // This swipe starts at half the width, away from the edge, so the screen stays open
        // although it travels 45% of the width.
        swipe(screen, width * 0.5f, width * 0.95f);
        assertFalse(screen.isFinishing());
        swipe(screen, 5, width * 0.8f);
        assertTrue(screen.isFinishing());
    }
}
