/*
 * Called after BaseVideoView marks the first video frame as rendered.
 */
package com.vallania.sdk.base.common.video.view;

public interface VideoFirstFrameListener {
    void handleFirstFrame(BaseVideoView videoView);
}
