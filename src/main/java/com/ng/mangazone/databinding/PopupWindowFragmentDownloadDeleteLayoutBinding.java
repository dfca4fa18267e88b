/*
 * Wraps popup_window_fragment_download_delete_layout, a RelativeLayout root with two required text
 * views. inflate builds the tree and hands its root to bind. bind fills the fields or throws a
 * NullPointerException naming the missing id.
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

public final class PopupWindowFragmentDownloadDeleteLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlPopupDownloadDeleteRoot;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteCancel;

  /**
   * rlPopupDownloadDeleteRoot is the same object as rootView. Both are kept so callers can use
   * either name for the outer view.
   */
  private PopupWindowFragmentDownloadDeleteLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPopupDownloadDeleteRoot, @NonNull TextView tvDelete,
      @NonNull TextView tvDeleteCancel) {
    this.rootView = rootView;
    this.rlPopupDownloadDeleteRoot = rlPopupDownloadDeleteRoot;
    this.tvDelete = tvDelete;
    this.tvDeleteCancel = tvDeleteCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowFragmentDownloadDeleteLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowFragmentDownloadDeleteLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params, because attachToRoot is false. With
    // attachToParent true and a null parent, the addView call below throws.
    View root = inflater.inflate(R.layout.popup_window_fragment_download_delete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowFragmentDownloadDeleteLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as is, with no id lookup. A root of another type throws
      // ClassCastException here, before either text view is checked.
      RelativeLayout rlPopupDownloadDeleteRoot = (RelativeLayout) rootView;

      // tv_delete is checked first. If both views are missing, the message names tv_delete and not
      // tv_delete_cancel.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete_cancel;
      TextView tvDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCancel == null) {
        break missingId;
      }

      return new PopupWindowFragmentDownloadDeleteLayoutBinding((RelativeLayout) rootView,
          rlPopupDownloadDeleteRoot, tvDelete, tvDeleteCancel);
    }
    // Runs only after a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
