/*
 * Concrete video view that sizes its inner container to the video and starts or pauses the player
 * as its visibility changes. layoutVideo combines this view's size with the reported video size
 * into a centered container size, using one formula for surfaceType 0 and aspect-fit scaling
 * otherwise. onVisibilityChanged walks up the parent chain and starts the player only if every
 * View in it is visible, then sets autoStarted so later hides pause the player. wasHidden records
 * window hides once the first frame has rendered.
 */
package com.vallania.sdk.base.common.video.view;

import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.video.player.IVideoPlayer;

/**
 * The view has only an Activity constructor, so it cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public final class SurfaceVideoView extends BaseVideoView {

    // 0 selects a SurfaceView, any other value a TextureView.
    public int surfaceType = 1;
    /**
     * Set the first time the view becomes visible with its whole parent chain visible, even if no
     * player exists yet; never cleared here.
     */
    public boolean autoStarted = false;

    // Tracks whether the window has been hidden since the first frame was rendered.
    public boolean wasHidden = false;

    public SurfaceVideoView(final Activity activity) {
        super(activity);
    }

    /**
     * Reads surfaceType at call time, so setSurfaceType must run first to take effect; the default
     * of 1 gives a TextureView.
     */
    public final View createVideoView() {
        if (surfaceType == 0) {
            return new SurfaceView(activity);
        } else {
            return new TextureView(activity);
        }
    }

    /**
     * Returns without changing anything while either size is 0, e.g. before this view is laid out
     * or before the first video size report.
     */
    @Override
    public final void layoutVideo(int width, int height) {
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();

        if (viewWidth == 0 || viewHeight == 0 || width == 0 || height == 0) {
            return;
        }

        int currentWidth = viewWidth;
        int currentHeight = viewHeight;
        if (surfaceType == 0) {
            // Only a wider-than-tall video is resized: 1920x1080 (1.78) in a 1080x1920 view
            // (0.5625) gives a difference of about 1.215, so the container becomes 2392x4253. A
            // portrait or square video keeps the view size.
            if (width > height) {
                // 根据长宽比计算视频的宽高
                float videoV = (float) width / height;
                float deviceV = (float) viewWidth / viewHeight;
                float extendV = Math.abs(deviceV - videoV);

                currentWidth = (int) (viewWidth + viewWidth * extendV);
                currentHeight = (int) (viewHeight + viewHeight * extendV);
            }
        } else {
            // Compute the video's real position within its container.
            // Find out which is the scaling direction, then compute the edge
            // equal to the other edge's size.
            float videoV = (float) width / height;
            float deviceV = (float) viewWidth / viewHeight;
            // Example: a 1920x1080 video in a 1080x1920 view keeps width 1080 and gets height
            // 1080*1080/1920 = 607 after integer division.
            if (videoV > deviceV) {
                currentWidth = viewWidth;
                currentHeight = viewWidth * height / width;
            } else {
                currentHeight = viewHeight;
                currentWidth = viewHeight * width / height;
            }
        }

        // With center gravity, a container larger than this view overflows equally on both sides.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(currentWidth, currentHeight);
        VallaniaLog.log(CUSTOM, " changeVideoSize: videoCreative >>" + width + "--" + height);
        VallaniaLog.log(CUSTOM, " changeVideoSize: Container >>" + viewWidth + "--" + viewHeight);
        VallaniaLog.log(CUSTOM, " changeVideoSize: SurfaceView >>" + currentWidth + "--" + currentHeight);

        lp.gravity = Gravity.CENTER;
        container.setLayoutParams(lp);
    }

    /**
     * Buffering progress is ignored.
     */
    @Override
    public final void onBufferingUpdated(IVideoPlayer videoPlayer, int percent) {

    }

    /**
     * Changes only later createVideoView and layoutVideo calls; it does not redo the current
     * layout.
     */
    public void setSurfaceType(int surfaceType) {
        this.surfaceType = surfaceType;
    }

    /**
     * Before the first frame, window changes are ignored; afterwards wasHidden flips only on a
     * real change between visible and not visible, so repeated reports of one state change
     * nothing.
     */
    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (isFirstFrame) {
            if (visibility == View.VISIBLE && wasHidden) {
                wasHidden = false;
            } else if (visibility != View.VISIBLE && !wasHidden) {
                wasHidden = true;
            }
        }
    }

    /**
     * The visibility argument can describe an ancestor, so the whole chain is checked instead of
     * trusting it alone.
     */
    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        VallaniaLog.log(CUSTOM, " onVisibilityChanged visibility=" + visibility + "   " + SurfaceVideoView.this.hashCode());
        if (visibility == View.VISIBLE) {
            boolean isAllParentVisible = true;
            View view = SurfaceVideoView.this;
            // Stops at the first View that is not visible or at a parent that is not a View, the
            // top of the hierarchy.
            while (view != null) {
                VallaniaLog.log(CUSTOM, "isAllParentVisible   " + view +
                        " visible = " + view.getVisibility());
                if (view.getVisibility() != View.VISIBLE) {
                    isAllParentVisible = false;
                    break;
                }
                if (view.getParent() != null && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                } else {
                    break;
                }
            }
            VallaniaLog.log(CUSTOM, "isAllParentVisible    isVisible = " + isAllParentVisible);
            if (isAllParentVisible) {
                autoStarted = true;
                if (player != null) {
                    player.start();
                }
            }
        } else {
            if (player != null && autoStarted) {
                player.pause();
            }
        }
        // super runs last, after any start or pause.
        super.onVisibilityChanged(changedView, visibility);
    }
}
