/*
 * Exposes the three TextViews of R.layout.activity_account_email_verify and its RelativeLayout
 * root. Instances are built only by bind, reached directly or through either inflate overload
 * after the layout is inflated. bind searches the tree for each id in turn and stops at the first
 * absent one, throwing a NullPointerException that names it.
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

public final class ActivityAccountEmailVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEmailDescribe;

  @NonNull
  public final TextView tvEmailVerificationRequired;

  @NonNull
  public final TextView tvResendEmail;

  private ActivityAccountEmailVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvEmailDescribe, @NonNull TextView tvEmailVerificationRequired,
      @NonNull TextView tvResendEmail) {
    this.rootView = rootView;
    this.tvEmailDescribe = tvEmailDescribe;
    this.tvEmailVerificationRequired = tvEmailVerificationRequired;
    this.tvResendEmail = tvResendEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachment off, so no container layout parameters are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_email_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountEmailVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Checks tv_email_describe, tv_email_verification_required and tv_resend_email in that order.
    // A break skips the constructor, so a partly found set of views never becomes a binding.
    missingId: {
      id = R.id.tv_email_describe;
      TextView tvEmailDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDescribe == null) {
        break missingId;
      }

      id = R.id.tv_email_verification_required;
      TextView tvEmailVerificationRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVerificationRequired == null) {
        break missingId;
      }

      id = R.id.tv_resend_email;
      TextView tvResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvResendEmail == null) {
        break missingId;
      }

      return new ActivityAccountEmailVerifyBinding((RelativeLayout) rootView, tvEmailDescribe,
          tvEmailVerificationRequired, tvResendEmail);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
