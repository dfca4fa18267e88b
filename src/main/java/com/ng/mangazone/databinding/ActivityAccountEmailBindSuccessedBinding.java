/*
 * Holds the two TextViews of R.layout.activity_account_email_bind_successed together with its
 * RelativeLayout root. inflate turns the layout into a view tree and forwards the root to bind.
 * bind finds each TextView by id and returns a binding only when both are present; otherwise it
 * throws with the missing id's name.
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

public final class ActivityAccountEmailBindSuccessedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChangeSuccessedLoginIn;

  @NonNull
  public final TextView tvPasswordChangeSuccessed;

  /**
   * Private, so a binding can exist only with both TextViews resolved.
   */
  private ActivityAccountEmailBindSuccessedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvChangeSuccessedLoginIn, @NonNull TextView tvPasswordChangeSuccessed) {
    this.rootView = rootView;
    this.tvChangeSuccessedLoginIn = tvChangeSuccessedLoginIn;
    this.tvPasswordChangeSuccessed = tvPasswordChangeSuccessed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountEmailBindSuccessedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountEmailBindSuccessedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the inflated root itself. When
    // attachToParent is true, the root is added to the parent afterwards, so the parent must not
    // be null then.
    View root = inflater.inflate(R.layout.activity_account_email_bind_successed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountEmailBindSuccessedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_change_successed_login_in;
      TextView tvChangeSuccessedLoginIn = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSuccessedLoginIn == null) {
        break missingId;
      }

      id = R.id.tv_password_change_successed;
      TextView tvPasswordChangeSuccessed = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordChangeSuccessed == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityAccountEmailBindSuccessedBinding((RelativeLayout) rootView,
          tvChangeSuccessedLoginIn, tvPasswordChangeSuccessed);
    }
    // Builds the message from the full resource name of the id that failed, e.g. the name of
    // tv_change_successed_login_in when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
