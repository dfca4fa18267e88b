/*
 * Binds the view_read_automatic_bottom layout to typed fields: a RelativeLayout root with two side
 * image views, a nested speed container, a SeekBar, a DrawableTextView, three TextViews and two
 * divider views. The inflate overloads build the tree and pass it to bind, and bind can also wrap
 * a tree built elsewhere. bind looks up ten children in declaration order. It either returns a
 * fully populated binding or throws an exception naming the first missing id, so no field is ever
 * null.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.read.DrawableTextView;

public final class ViewReadAutomaticBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReadSectionLeft;

  @NonNull
  public final ImageView ivReadSectionRight;

  /**
   * A nested RelativeLayout found by id, separate from rootView, which is what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlAutoReadSpeed;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final DrawableTextView tvBSAutomaticQuit;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressH;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewReadSpeedLine;

  @NonNull
  public final View viewTitleLine;

  private ViewReadAutomaticBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReadSectionLeft, @NonNull ImageView ivReadSectionRight,
      @NonNull RelativeLayout rlAutoReadSpeed, @NonNull SeekBar sbProgress,
      @NonNull DrawableTextView tvBSAutomaticQuit, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressH, @NonNull TextView tvTitle, @NonNull View viewReadSpeedLine,
      @NonNull View viewTitleLine) {
    this.rootView = rootView;
    this.ivReadSectionLeft = ivReadSectionLeft;
    this.ivReadSectionRight = ivReadSectionRight;
    this.rlAutoReadSpeed = rlAutoReadSpeed;
    this.sbProgress = sbProgress;
    this.tvBSAutomaticQuit = tvBSAutomaticQuit;
    this.tvProgress = tvProgress;
    this.tvProgressH = tvProgressH;
    this.tvTitle = tvTitle;
    this.viewReadSpeedLine = viewReadSpeedLine;
    this.viewTitleLine = viewTitleLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadAutomaticBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadAutomaticBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps root as the layout's top view, so
    // the cast in bind applies to it. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.view_read_automatic_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadAutomaticBottomBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found, for the error message.
    int id;
    missingId: {
      // ViewReadLightProgressBinding also looks up the ids iv_read_section_left,
      // iv_read_section_right and sb_progress. Because the search is limited to rootView, each
      // binding gets the views of its own tree even when both trees are on screen together.
      id = R.id.iv_read_section_left;
      ImageView ivReadSectionLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivReadSectionLeft == null) {
        break missingId;
      }

      id = R.id.iv_read_section_right;
      ImageView ivReadSectionRight = ViewBindings.findChildViewById(rootView, id);
      if (ivReadSectionRight == null) {
        break missingId;
      }

      id = R.id.rl_auto_read_speed;
      RelativeLayout rlAutoReadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoReadSpeed == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_b_s_automatic_quit;
      DrawableTextView tvBSAutomaticQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvBSAutomaticQuit == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_h;
      TextView tvProgressH = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressH == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_read_speed_line;
      View viewReadSpeedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewReadSpeedLine == null) {
        break missingId;
      }

      id = R.id.view_title_line;
      View viewTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleLine == null) {
        break missingId;
      }

      // All ten references are non-null at this point. The cast of rootView is the last check and
      // throws ClassCastException if the layout root is not a RelativeLayout.
      return new ViewReadAutomaticBottomBinding((RelativeLayout) rootView, ivReadSectionLeft,
          ivReadSectionRight, rlAutoReadSpeed, sbProgress, tvBSAutomaticQuit, tvProgress,
          tvProgressH, tvTitle, viewReadSpeedLine, viewTitleLine);
    }
    // Reached by a break. If the first nine views exist but view_title_line does not, id still
    // holds R.id.view_title_line and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
