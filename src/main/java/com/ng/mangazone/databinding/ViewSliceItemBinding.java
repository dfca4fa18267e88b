/*
 * Binds the view_slice_item layout, whose RelativeLayout root holds an ImageView, a
 * LeftRightReadImageView, a LinearLayout, a ProgressBar and a TextView. Inflation goes through
 * bind, which resolves five descendants by ID. bind reuses the root itself for rlSlice, so rlSlice
 * and getRoot return the same object. A missing descendant aborts binding with an exception naming
 * its ID.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.read.LeftRightReadImageView;

public final class ViewSliceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAgain;

  @NonNull
  public final LeftRightReadImageView ivContent;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * This is the same instance as rootView, the layout's top-level RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlSlice;

  @NonNull
  public final TextView tvNumber;

  private ViewSliceItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAgain,
      @NonNull LeftRightReadImageView ivContent, @NonNull LinearLayout llLoading,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlSlice, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivAgain = ivAgain;
    this.ivContent = ivContent;
    this.llLoading = llLoading;
    this.pbLoading = pbLoading;
    this.rlSlice = rlSlice;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSliceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSliceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout params, and the
    // addView below attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_slice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSliceItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_again;
      ImageView ivAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivAgain == null) {
        break missingId;
      }

      id = R.id.iv_content;
      // The lookup result is cast to the custom view type on assignment, so a view of another type
      // under this ID throws ClassCastException rather than the missing-view error.
      LeftRightReadImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root view itself is the slice container.
      RelativeLayout rlSlice = (RelativeLayout) rootView;

      // findChildViewById searches beneath the root rather than the root itself, so rlSlice is
      // taken from rootView directly. It can never trigger the missing-ID path; only the five
      // ID-based lookups can.
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ViewSliceItemBinding((RelativeLayout) rootView, ivAgain, ivContent, llLoading,
          pbLoading, rlSlice, tvNumber);
    }
    // id holds whichever lookup failed. For example, a missing ProgressBar leaves R.id.pb_loading,
    // and tv_number is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
