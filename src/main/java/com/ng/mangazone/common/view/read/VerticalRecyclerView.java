/*
 * A RecyclerView that adds screen-height paging, a self-repeating automatic scroll and touch
 * classification on top of normal scrolling. Automatic reading is a loop: setAuto posts
 * autoScroll, which starts a one-second linear scroll, and the scroll listener posts it again each
 * time the list goes idle, until auto is cleared or the view detaches. Touches are examined after
 * the list has handled them: a move past the touch slop is reported once as a drag, and a release
 * without a drag is reported as a tap on a third of the width, then as the tapped page's position.
 */
package com.ng.mangazone.common.view.read;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The top-down reader's list. It pages up and down by a screen, scrolls by itself in automatic
 * reading, and tells its listener where the user touched: a tap on the left, centre or right third
 * (and the position of the page tapped), or a drag.
 */
public class VerticalRecyclerView extends RecyclerView {

    public interface OnTouchLocationListener {
        enum TOUCH_MODE {TOUCH, TOUCH_LEFT, TOUCH_RIGHT, TOUCH_CENTER}

        void onTouchLocation(TOUCH_MODE touchMode);

        /** The adapter position of the page that was tapped. */
        void onTouchPosition(int position);
    }

    private OnTouchLocationListener onTouchLocationListener;
    /**
     * Any movement up to this many pixels still counts as a tap.
     */
    private final int touchSlop;
    /**
     * Where the current gesture went down and whether it has already moved past the slop; both are
     * reset on every ACTION_DOWN.
     */
    private float downX, downY;
    private boolean dragged;
    private boolean auto;
    /**
     * Set by autoRead and read afresh on every step, so a new speed takes effect from the next
     * one-second scroll.
     */
    private int speed;
    /**
     * Automatic reading: a second's worth of frames (60) at the speed, at a steady pace; when it ends, the list
     * is idle for a moment, which tells the reader the page it shows, and the next second follows.
     */
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (auto) {
                // For example, speed 3 scrolls 180 px over 1000 ms at an even rate.
                smoothScrollBy(0, speed * 60, new LinearInterpolator(), 1000);
            }
        }
    };

    public VerticalRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public VerticalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Each idle state ends one step; the pending run is removed before posting, so
                // only one step is ever queued.
                if (auto && newState == SCROLL_STATE_IDLE) {
                    removeCallbacks(autoScroll);
                    postOnAnimation(autoScroll);
                }
            }
        });
    }

    /** The reader's layout manager, or null before one is set. */
    public CustomLinearLayoutManager getCustomLinearLayoutManager() {
        return getLayoutManager() instanceof CustomLinearLayoutManager ? (CustomLinearLayoutManager) getLayoutManager() : null;
    }

    public void setOnTouchLocationListener(OnTouchLocationListener listener) {
        this.onTouchLocationListener = listener;
    }

    /**
     * Always cancels the queued step and stops the current scroll, so turning auto off halts at
     * once and turning it on starts a fresh step instead of stacking onto the old one.
     */
    public void setAuto(boolean auto) {
        this.auto = auto;
        removeCallbacks(autoScroll);
        stopScroll();
        if (auto) {
            postOnAnimation(autoScroll);
        }
    }

    public boolean isAuto() {
        return auto;
    }

    /** Sets the automatic reading speed, in pixels a frame (at 60 frames a second). */
    public void autoRead(int speed) {
        this.speed = speed;
    }

    /**
     * Scrolls by the list's own height, so a page turn moves one screen whatever the sizes of the
     * pages.
     */
    public void pageUp() {
        smoothScrollBy(0, -getHeight());
    }

    public void pageDown() {
        smoothScrollBy(0, getHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The list takes the event first: its end of a touch stops any scroll, a page turn included.
        boolean handled = super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured in a straight line from the down point: with a slop of 8, a
                // move of 6 px across and 6 px down (about 8.49) counts as a drag.
                if (!dragged && Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
                    dragged = true;
                    notifyTouch(OnTouchLocationListener.TOUCH_MODE.TOUCH);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release with no drag is a tap: on a 1080 px wide list, x below 360 is left, x
                // above 720 is right, and anything from 360 to 720 is centre.
                if (!dragged) {
                    float third = getWidth() / 3f;
                    notifyTouch(ev.getX() < third ? OnTouchLocationListener.TOUCH_MODE.TOUCH_LEFT
                            : ev.getX() > 2 * third ? OnTouchLocationListener.TOUCH_MODE.TOUCH_RIGHT
                            : OnTouchLocationListener.TOUCH_MODE.TOUCH_CENTER);
                    // When the tap falls between children or on a view without an adapter
                    // position, only the location is reported, not a position.
                    View page = findChildViewUnder(ev.getX(), ev.getY());
                    int position = page == null ? NO_POSITION : getChildAdapterPosition(page);
                    if (onTouchLocationListener != null && position != NO_POSITION) {
                        onTouchLocationListener.onTouchPosition(position);
                    }
                }
                break;
            default:
                break;
        }
        return handled;
    }

    private void notifyTouch(OnTouchLocationListener.TOUCH_MODE mode) {
        if (onTouchLocationListener != null) {
            onTouchLocationListener.onTouchLocation(mode);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a queued step so the loop does not run on a detached list; the auto flag itself
        // stays set.
        removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }
}
