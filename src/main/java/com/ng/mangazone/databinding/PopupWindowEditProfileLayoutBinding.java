/*
 * Wraps popup_window_edit_profile_layout, whose RelativeLayout root holds three required text
 * views. Both inflate overloads end in bind. bind either returns a binding with every field filled
 * or throws naming the first missing child.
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

public final class PopupWindowEditProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlUploadAvatarRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoosePhoto;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * rlUploadAvatarRoot and rootView receive the same object, so both refer to the layout's
   * outermost view.
   */
  private PopupWindowEditProfileLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlUploadAvatarRoot, @NonNull TextView tvCancel,
      @NonNull TextView tvChoosePhoto, @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.rlUploadAvatarRoot = rlUploadAvatarRoot;
    this.tvCancel = tvCancel;
    this.tvChoosePhoto = tvChoosePhoto;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowEditProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowEditProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other popup bindings, parent only supplies layout params here. Adding to it is
    // done below, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_edit_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowEditProfileLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, choose photo, take photo. If tv_cancel is found but
    // tv_choose_photo is not, id still holds R.id.tv_choose_photo when the break jumps out, and
    // that is the name reported.
    missingId: {
      // The upload avatar root is the inflated root itself, so it needs no lookup and no
      // missing-id check. A root that is not a RelativeLayout fails here with ClassCastException
      // before any child is searched.
      RelativeLayout rlUploadAvatarRoot = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choose_photo;
      TextView tvChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      return new PopupWindowEditProfileLayoutBinding((RelativeLayout) rootView, rlUploadAvatarRoot,
          tvCancel, tvChoosePhoto, tvTakePhoto);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
