/*
 * Receives every player state change that BaseVideoView forwards, completion included.
 */
package com.vallania.sdk.base.common.video.view;

import com.vallania.sdk.base.common.video.player.PlayState;

public interface VideoStateListener {
    void handleStateChanged(BaseVideoView videoView, PlayState playState);
}
