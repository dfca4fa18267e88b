/*
 * Binds the sign-out popup layout: bind looks up three child views by ID and treats the root
 * itself as the fourth, and inflate creates the layout and passes its root to bind. The root must
 * be a RelativeLayout, and a missing child ends bind with a NullPointerException that names its
 * resource.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class PopupWindowSignOutLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llYesRoot;

  @NonNull
  public final RelativeLayout rlPopupLoginOutDeleteRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private PopupWindowSignOutLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llYesRoot, @NonNull RelativeLayout rlPopupLoginOutDeleteRoot,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llYesRoot = llYesRoot;
    this.rlPopupLoginOutDeleteRoot = rlPopupLoginOutDeleteRoot;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSignOutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it by hand
   * after inflation.
   */
  @NonNull
  public static PopupWindowSignOutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_sign_out_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSignOutLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_yes_root;
      LinearLayout llYesRoot = ViewBindings.findChildViewById(rootView, id);
      if (llYesRoot == null) {
        break missingId;
      }

      // No lookup happens here: this field is the root view itself, so rlPopupLoginOutDeleteRoot
      // and getRoot() return the same object, and id is left unchanged because nothing can be
      // missing at this step.
      RelativeLayout rlPopupLoginOutDeleteRoot = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupWindowSignOutLayoutBinding((RelativeLayout) rootView, llYesRoot,
          rlPopupLoginOutDeleteRoot, tvCancel, tvTitle);
    }
    // Reached only through a break, with id holding the ID that was not found; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
