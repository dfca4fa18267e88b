/*
 * Binds the notifi_download layout: a RelativeLayout root with an ImageView, a ProgressBar and six
 * TextViews, all required. Either inflate overload ends in bind, which resolves the eight children
 * in a fixed order and hands them to the private constructor. A missing child makes bind throw
 * with that view's resource name, so every field of a returned binding is non-null.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class NotifiDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as ProgressBar so callers can set its progress and maximum directly without casting.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvShowTime;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvState;

  /**
   * Private so instances come only from bind, after every child has passed its null check.
   */
  private NotifiDownloadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView tvSection, @NonNull TextView tvShowTime, @NonNull TextView tvSize,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.pbProgress = pbProgress;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvSection = tvSection;
    this.tvShowTime = tvShowTime;
    this.tvSize = tvSize;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifiDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifiDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the inflated root is what gets bound and returned,
    // and attaching with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.notifi_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifiDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so the reported ID is the earliest missing one in this
    // order: with both pb_progress and tv_state absent, the message names pb_progress.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_show_time;
      TextView tvShowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTime == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed, so each argument is non-null.
      return new NotifiDownloadBinding((RelativeLayout) rootView, ivIcon, pbProgress, tvName,
          tvProgress, tvSection, tvShowTime, tvSize, tvState);
    }
    // id still holds the failing resource at this point, and getResourceName turns it into the
    // package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
