/*
 * Binds R.layout.activity_account_edit_profile: a TextView, an EditText and a CircleImageView
 * found under a LinearLayout root, plus a second reference to that root. The inflate overloads
 * inflate the layout and pass its root to bind. bind requires all three children and, if any is
 * absent, throws with the first missing id's name.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.widget.CircleImageView;

public final class ActivityAccountEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, not EditText, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView etEnterVerificationCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final CircleImageView ivEditHead;

  /**
   * Refers to the same object as rootView, so this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout llEditProfileRoot;

  private ActivityAccountEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etEnterVerificationCode, @NonNull EditText etName,
      @NonNull CircleImageView ivEditHead, @NonNull LinearLayout llEditProfileRoot) {
    this.rootView = rootView;
    this.etEnterVerificationCode = etEnterVerificationCode;
    this.etName = etName;
    this.ivEditHead = ivEditHead;
    this.llEditProfileRoot = llEditProfileRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountEditProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_enter_verification_code;
      TextView etEnterVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etEnterVerificationCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_edit_head;
      CircleImageView ivEditHead = ViewBindings.findChildViewById(rootView, id);
      if (ivEditHead == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, because findChildViewById searches the root's
      // children and not the root itself. No presence check is made for it, and a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout llEditProfileRoot = (LinearLayout) rootView;

      return new ActivityAccountEditProfileBinding((LinearLayout) rootView,
          etEnterVerificationCode, etName, ivEditHead, llEditProfileRoot);
    }
    // id still holds the last id assigned, which is the child whose lookup returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
