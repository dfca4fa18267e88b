/*
 * Gives typed access to the two text views of the password-change-success layout, whose root is a
 * RelativeLayout. inflate builds the layout and hands the root to bind. bind finds the login text
 * first and the success message second, and throws if either one is absent. The resulting instance
 * keeps final references to the root and to both text views.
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

public final class ActivityAccountPasswordChangeSuccessedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChangeSuccessedLoginIn;

  @NonNull
  public final TextView tvPasswordChangeSuccessed;

  private ActivityAccountPasswordChangeSuccessedBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityAccountPasswordChangeSuccessedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountPasswordChangeSuccessedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can derive layout params; the attach happens separately,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_password_change_successed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountPasswordChangeSuccessedBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups sets which id is reported when more than one is missing. Here the login
    // text is checked before the success message.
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

      return new ActivityAccountPasswordChangeSuccessedBinding((RelativeLayout) rootView,
          tvChangeSuccessedLoginIn, tvPasswordChangeSuccessed);
    }
    // id still holds the value set just before the failed lookup. The resources of the root turn
    // that id back into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
