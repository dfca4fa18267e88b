/*
 * Receives the two progress values BaseVideoView gets from its player.
 */
package com.vallania.sdk.base.common.video.view;

public interface VideoProgressListener {
    void handleProgress(long total, long updated);
}
