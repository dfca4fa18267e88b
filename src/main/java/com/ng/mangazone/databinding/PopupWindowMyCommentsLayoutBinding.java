/*
 * Wraps the inflated my-comments popup, whose top view is a RelativeLayout holding two required
 * text views. The inflate overloads end in bind. bind reuses the root as rlMyCommentsRoot, then
 * finds tv_cancel and tv_delete by id in that order. If either lookup fails, it throws with the
 * resource name of the first missing one.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class PopupWindowMyCommentsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rlMyCommentsRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  private PopupWindowMyCommentsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMyCommentsRoot, @NonNull TextView tvCancel,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.rlMyCommentsRoot = rlMyCommentsRoot;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowMyCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowMyCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachToParent true requires a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.popup_window_my_comments_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowMyCommentsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Not looked up by id: the root itself is cast, so a root that is not a RelativeLayout
      // throws ClassCastException here, before any lookup runs.
      RelativeLayout rlMyCommentsRoot = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new PopupWindowMyCommentsLayoutBinding((RelativeLayout) rootView, rlMyCommentsRoot,
          tvCancel, tvDelete);
    }
    // id can only hold tv_cancel or tv_delete here, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
