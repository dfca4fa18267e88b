/*
 * Gives typed references to the form in R.layout.activity_account_forget_password: two EditTexts,
 * an ImageView and a TextView under a LinearLayout root. inflate inflates that layout, adds it to
 * a parent if asked, and passes the root to bind. bind looks up the four children by id in
 * declaration order. It returns a binding only when all four exist, and otherwise throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ActivityAccountForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEnterEmail;

  @NonNull
  public final EditText etEnterVerificationCode;

  @NonNull
  public final ImageView ivVerificationCode;

  @NonNull
  public final TextView tvForgetPasswordContinue;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private ActivityAccountForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEnterEmail, @NonNull EditText etEnterVerificationCode,
      @NonNull ImageView ivVerificationCode, @NonNull TextView tvForgetPasswordContinue) {
    this.rootView = rootView;
    this.etEnterEmail = etEnterEmail;
    this.etEnterVerificationCode = etEnterVerificationCode;
    this.ivVerificationCode = ivVerificationCode;
    this.tvForgetPasswordContinue = tvForgetPasswordContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only route to the throw below; a full pass always returns
    // from inside it.
    missingId: {
      id = R.id.et_enter_email;
      EditText etEnterEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEnterEmail == null) {
        break missingId;
      }

      id = R.id.et_enter_verification_code;
      EditText etEnterVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etEnterVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_verification_code;
      ImageView ivVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (ivVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_forget_password_continue;
      TextView tvForgetPasswordContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPasswordContinue == null) {
        break missingId;
      }

      return new ActivityAccountForgetPasswordBinding((LinearLayout) rootView, etEnterEmail,
          etEnterVerificationCode, ivVerificationCode, tvForgetPasswordContinue);
    }
    // With et_enter_email present but et_enter_verification_code absent, id is
    // R.id.et_enter_verification_code here, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
