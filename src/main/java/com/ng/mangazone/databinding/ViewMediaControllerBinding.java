/*
 * Wraps an inflated media-controller layout whose root is a FrameLayout, exposing the root and
 * eleven descendant views as typed final fields. Either inflate overload inflates the layout and
 * hands the new tree to bind, or a caller can call bind directly on a tree it already holds. bind
 * looks up each child ID in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names it. A built instance therefore has every field set, and the
 * fields never change after construction.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.CircularProgress;
import com.ng.mangazone.common.view.CommonVideoView;

public final class ViewMediaControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgress progressbar;

  @NonNull
  public final LinearLayout screenStatusBtn;

  @NonNull
  public final ImageView screenStatusImg;

  @NonNull
  public final LinearLayout videoControllerLayout;

  @NonNull
  public final TextView videoCurTime;

  @NonNull
  public final LinearLayout videoPauseBtn;

  @NonNull
  public final ImageView videoPauseImg;

  @NonNull
  public final ImageView videoPlayImg;

  @NonNull
  public final SeekBar videoSeekBar;

  @NonNull
  public final TextView videoTotalTime;

  @NonNull
  public final CommonVideoView videoView;

  @NonNull
  public final FrameLayout viewBox;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private ViewMediaControllerBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgress progressbar, @NonNull LinearLayout screenStatusBtn,
      @NonNull ImageView screenStatusImg, @NonNull LinearLayout videoControllerLayout,
      @NonNull TextView videoCurTime, @NonNull LinearLayout videoPauseBtn,
      @NonNull ImageView videoPauseImg, @NonNull ImageView videoPlayImg,
      @NonNull SeekBar videoSeekBar, @NonNull TextView videoTotalTime,
      @NonNull CommonVideoView videoView, @NonNull FrameLayout viewBox) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.screenStatusBtn = screenStatusBtn;
    this.screenStatusImg = screenStatusImg;
    this.videoControllerLayout = videoControllerLayout;
    this.videoCurTime = videoCurTime;
    this.videoPauseBtn = videoPauseBtn;
    this.videoPauseImg = videoPauseImg;
    this.videoPlayImg = videoPlayImg;
    this.videoSeekBar = videoSeekBar;
    this.videoTotalTime = videoTotalTime;
    this.videoView = videoView;
    this.viewBox = viewBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root itself rather than parent, while parent
    // still supplies layout params. Attaching is then done by hand when asked, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup jumps out of this labeled block to the error path with id still holding the
    // ID that failed; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.progressbar;
      // The found view is cast to the declared type on assignment, so a view with this ID but a
      // different class throws ClassCastException instead of the missing-view error.
      CircularProgress progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.screen_status_btn;
      LinearLayout screenStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (screenStatusBtn == null) {
        break missingId;
      }

      id = R.id.screen_status_img;
      ImageView screenStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (screenStatusImg == null) {
        break missingId;
      }

      id = R.id.video_controller_layout;
      LinearLayout videoControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoControllerLayout == null) {
        break missingId;
      }

      id = R.id.video_cur_time;
      TextView videoCurTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCurTime == null) {
        break missingId;
      }

      id = R.id.video_pause_btn;
      LinearLayout videoPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPauseBtn == null) {
        break missingId;
      }

      id = R.id.video_pause_img;
      ImageView videoPauseImg = ViewBindings.findChildViewById(rootView, id);
      if (videoPauseImg == null) {
        break missingId;
      }

      id = R.id.video_play_img;
      ImageView videoPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayImg == null) {
        break missingId;
      }

      id = R.id.video_seek_bar;
      SeekBar videoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekBar == null) {
        break missingId;
      }

      id = R.id.video_total_time;
      TextView videoTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTotalTime == null) {
        break missingId;
      }

      id = R.id.video_view;
      CommonVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // viewBox is not looked up but is the root itself, cast; a root that is not a FrameLayout
      // throws ClassCastException here, after all eleven lookups have passed.
      FrameLayout viewBox = (FrameLayout) rootView;

      return new ViewMediaControllerBinding((FrameLayout) rootView, progressbar, screenStatusBtn,
          screenStatusImg, videoControllerLayout, videoCurTime, videoPauseBtn, videoPauseImg,
          videoPlayImg, videoSeekBar, videoTotalTime, videoView, viewBox);
    }
    // Runs only after a break; for example, if video_seek_bar is absent, eight lookups pass, id
    // holds R.id.video_seek_bar, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
