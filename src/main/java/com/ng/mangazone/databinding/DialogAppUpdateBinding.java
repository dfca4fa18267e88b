/*
 * Binds the views of the dialog_app_update layout, whose root is a RelativeLayout, to final
 * fields. bind finds eight children by id below the root: two image views, a ProgressBar, a
 * RelativeLayout and four text views. It builds the instance through the private constructor, or
 * throws for the first id not found; inflate creates the root and calls bind.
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

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as ProgressBar, so the view under pb_update_info must be one or the lookup assignment
   * throws ClassCastException.
   */
  @NonNull
  public final ProgressBar pbUpdateInfo;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private DialogAppUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ProgressBar pbUpdateInfo,
      @NonNull RelativeLayout rlUpdate, @NonNull TextView tvContent, @NonNull TextView tvLoading,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.pbUpdateInfo = pbUpdateInfo;
    this.rlUpdate = rlUpdate;
    this.tvContent = tvContent;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout params suited to
    // parent; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pb_update_info;
      ProgressBar pbUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdateInfo == null) {
        break missingId;
      }

      id = R.id.rl_update;
      // rl_update is bound as a RelativeLayout, so a view of another type under that id fails with
      // ClassCastException here.
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // If all eight children are found but the root is not a RelativeLayout, this cast throws
      // ClassCastException.
      return new DialogAppUpdateBinding((RelativeLayout) rootView, ivBg, ivClose, pbUpdateInfo,
          rlUpdate, tvContent, tvLoading, tvTitle, tvUpdate);
    }
    // Reached only through a break: if tv_loading alone is absent, iv_bg, iv_close,
    // pb_update_info, rl_update and tv_content are found, id is R.id.tv_loading, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
