/*
 * Callback for player errors forwarded by BaseVideoView; its boolean result is ignored.
 */
package com.vallania.sdk.base.common.video.view;

public interface VideoErrorListener {
    boolean handleError(BaseVideoView videoView, int what, int extra, String msg);
}
