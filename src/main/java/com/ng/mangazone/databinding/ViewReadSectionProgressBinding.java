/*
 * Binds the view_read_section_progress layout, whose root is a RelativeLayout, and exposes its two
 * ImageViews, one SeekBar and two TextViews as non-null final fields. Both inflate overloads route
 * through bind, which resolves each child by ID and builds the object only once all five are
 * found. If a child is absent, bind throws an exception naming the first absent ID. The binding
 * keeps no state beyond these references, which the private constructor sets once.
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

public final class ViewReadSectionProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReadSectionLeft;

  @NonNull
  public final ImageView ivReadSectionRight;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressH;

  private ViewReadSectionProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReadSectionLeft, @NonNull ImageView ivReadSectionRight,
      @NonNull SeekBar sbProgress, @NonNull TextView tvProgress, @NonNull TextView tvProgressH) {
    this.rootView = rootView;
    this.ivReadSectionLeft = ivReadSectionLeft;
    this.ivReadSectionRight = ivReadSectionRight;
    this.sbProgress = sbProgress;
    this.tvProgress = tvProgress;
    this.tvProgressH = tvProgressH;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadSectionProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, nothing is attached, and the root carries no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadSectionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent,
    // while the addView below decides whether it is attached. A null parent combined with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_read_section_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadSectionProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; binding a root of another type
      // throws ClassCastException here, even though all five lookups succeeded.
      return new ViewReadSectionProgressBinding((RelativeLayout) rootView, ivReadSectionLeft,
          ivReadSectionRight, sbProgress, tvProgress, tvProgressH);
    }
    // id still holds the value assigned just before the failed lookup. For example, when the
    // SeekBar is absent, id is R.id.sb_progress, so the message names sb_progress and tv_progress
    // and tv_progress_h are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
