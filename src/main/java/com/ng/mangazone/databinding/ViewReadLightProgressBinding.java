/*
 * Binds the view_read_light_progress layout to typed fields: a RelativeLayout root with two side
 * image views, a nested RelativeLayout, a SeekBar, a title TextView and two divider views. inflate
 * builds the tree and passes it to bind, which resolves seven children in a fixed order and
 * returns a binding only when every one is present. A missing child makes bind throw a
 * NullPointerException with that child's resource name, so callers can use each field without null
 * checks.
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

public final class ViewReadLightProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReadSectionLeft;

  @NonNull
  public final ImageView ivReadSectionRight;

  /**
   * Found by id among the views below rootView, so it is a separate view from the one getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlLightProgressRoot;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvBrightTitle;

  @NonNull
  public final View viewBrightTitleLine;

  @NonNull
  public final View viewLightProgressLine;

  private ViewReadLightProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReadSectionLeft, @NonNull ImageView ivReadSectionRight,
      @NonNull RelativeLayout rlLightProgressRoot, @NonNull SeekBar sbProgress,
      @NonNull TextView tvBrightTitle, @NonNull View viewBrightTitleLine,
      @NonNull View viewLightProgressLine) {
    this.rootView = rootView;
    this.ivReadSectionLeft = ivReadSectionLeft;
    this.ivReadSectionRight = ivReadSectionRight;
    this.rlLightProgressRoot = rlLightProgressRoot;
    this.sbProgress = sbProgress;
    this.tvBrightTitle = tvBrightTitle;
    this.viewBrightTitleLine = viewBrightTitleLine;
    this.viewLightProgressLine = viewLightProgressLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadLightProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadLightProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to the inflater, which keeps
    // root as the layout's own top view for bind. With a null parent and attachToParent true,
    // addView throws.
    View root = inflater.inflate(R.layout.view_read_light_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadLightProgressBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found, for the error message.
    int id;
    missingId: {
      // The side images and the SeekBar use the same id constants as
      // ViewReadAutomaticBottomBinding. The lookup is limited to rootView, so this binding only
      // ever holds the views of its own tree.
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

      id = R.id.rl_light_progress_root;
      RelativeLayout rlLightProgressRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlLightProgressRoot == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_bright_title;
      TextView tvBrightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightTitle == null) {
        break missingId;
      }

      id = R.id.view_bright_title_line;
      View viewBrightTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBrightTitleLine == null) {
        break missingId;
      }

      id = R.id.view_light_progress_line;
      View viewLightProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLightProgressLine == null) {
        break missingId;
      }

      return new ViewReadLightProgressBinding((RelativeLayout) rootView, ivReadSectionLeft,
          ivReadSectionRight, rlLightProgressRoot, sbProgress, tvBrightTitle, viewBrightTitleLine,
          viewLightProgressLine);
    }
    // Reached by a break. For example, a layout lacking only view_light_progress_line leaves id at
    // R.id.view_light_progress_line. getResourceName turns that id into its full name, or throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
