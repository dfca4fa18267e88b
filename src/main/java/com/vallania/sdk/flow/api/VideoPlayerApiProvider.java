/*
 * Drives one video view per flow context. prepare builds and attaches a SurfaceVideoView and
 * stores it under video_view, where setMute and release later find it. Each call ends with a
 * boolean for the callback: false on missing inputs, an unknown method or an exception.
 */
package com.vallania.sdk.flow.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.video.view.BaseVideoView;
import com.vallania.sdk.base.common.video.view.SurfaceVideoView;
import com.vallania.sdk.base.common.video.view.VideoErrorListener;
import com.vallania.sdk.base.common.video.view.VideoFirstFrameListener;
import com.vallania.sdk.base.common.video.view.VideoProgressListener;
import com.vallania.sdk.base.common.video.view.VideoStateListener;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.model.ComponentEvent;

import java.util.Map;

/**
 * "VideoPlayer" provider: plays the shown ad's media file in the AdActivity.
 * "prepare" builds a video view from the event's "playerParams" (containerView, isMute and the
 * four listeners), puts it into the container and prepares the player; the view starts playing
 * once it is visible. "setMute" sets the volume, "release" releases the player and removes the
 * view. The view is kept in the context under "video_view".
 */
public class VideoPlayerApiProvider implements ApiProvider {

    @Override
    public void execute(String method, Object arg, ComponentEvent event, ComponentContext context, boolean async, ApiResultCallback callback) {
        boolean done = false;
        try {
            switch (method) {
                case "prepare":
                    done = prepare(event, context);
                    break;
                case "setMute":
                    // With an event, isMute comes from its params; without one, the plain argument
                    // is used.
                    Object mute = event != null ? event.params.get("isMute") : arg;
                    BaseVideoView videoView = (BaseVideoView) context.get("video_view");
                    // Only a Boolean mute is applied; e.g. true sets volume 0 and false sets
                    // volume 1.
                    if (videoView != null && videoView.player != null && mute instanceof Boolean) {
                        videoView.player.setVolume((Boolean) mute ? 0f : 1f);
                        done = true;
                    }
                    break;
                case "release":
                    done = release(context);
                    break;
                default:
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "VideoPlayerApiProvider Unknown method: " + method);
                    break;
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "VideoPlayerApiProvider " + method + " failed", e);
        }
        if (callback != null) {
            callback.onResult(done);
        }
    }

    public final boolean prepare(ComponentEvent event, ComponentContext context) throws Exception {
        // playerParams must be a Map; any other type throws ClassCastException, which execute
        // catches and turns into false.
        Map<?, ?> params = event == null ? null : (Map<?, ?>) event.params.get("playerParams");
        Activity activity = (Activity) context.get("activity");
        AdResponse adResponse = (AdResponse) context.get("show_ad");
        // All three are needed: params give the container and listeners, the activity builds the
        // view, and show_ad supplies the media file.
        if (params == null || activity == null || adResponse == null) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "VideoPlayerApiProvider prepare: missing playerParams, activity or show_ad");
            return false;
        }
        ViewGroup container = (ViewGroup) params.get("containerView");
        if (container == null) {
            return false;
        }
        // Drops any view from an earlier prepare, so only one player is kept per context.
        release(context);
        SurfaceVideoView videoView = new SurfaceVideoView(activity);
        videoView.setProgressListener((VideoProgressListener) params.get("progressListener"));
        videoView.setStateChangeListener((VideoStateListener) params.get("stateChangeListener"));
        videoView.setErrorListener((VideoErrorListener) params.get("errorListener"));
        videoView.setFirstFrameListener((VideoFirstFrameListener) params.get("firstFrameListener"));
        // The order matters: player.prepare below uses both the player on videoView and the
        // surface created next.
        videoView.startPlayer();
        View surface = videoView.createVideoView();
        // The surface goes into the view's own container, and the view itself into the component's
        // container.
        videoView.container.addView(surface);
        // Below the controls the component laid out in the same container.
        container.addView(videoView, 0);
        // The playback source is the shown ad's media file.
        videoView.player.prepare(adResponse.getMediaFile(), surface);
        // after prepare: the player is made there, muted
        boolean muted = Boolean.TRUE.equals(params.get("isMute"));
        // A missing or non-Boolean isMute counts as not muted, giving volume 1.
        videoView.player.setVolume(muted ? 0f : 1f);
        // Stored last, so a prepare that throws earlier leaves nothing under video_view.
        context.put("video_view", videoView);
        return true;
    }

    public final boolean release(ComponentContext context) {
        // A null context or no stored view answers false without touching anything.
        if (context == null) {
            return false;
        }
        BaseVideoView videoView = (BaseVideoView) context.get("video_view");
        if (videoView == null) {
            return false;
        }
        // Removed from the context first, so a later release or setMute no longer finds it, even
        // if releasing the player throws.
        context.remove("video_view");
        if (videoView.player != null) {
            videoView.player.release();
        }
        // The view is detached only when its parent is a ViewGroup.
        if (videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        return true;
    }
}
