/*
 * Gives typed access to the form in R.layout.activity_account_binding_password: two EditTexts and
 * one TextView under a LinearLayout root. Either inflate overload produces the root and delegates
 * to bind; bind can also be called on a tree that is already inflated. Each child is looked up by
 * id in a fixed order, and the first one not found aborts the binding with its resource name.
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

public final class ActivityAccountBindingPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final TextView tvChangePassword;

  /**
   * Reached only from bind, once all three children are known to be present.
   */
  private ActivityAccountBindingPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etConfirmPassword, @NonNull EditText etNewPassword,
      @NonNull TextView tvChangePassword) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.tvChangePassword = tvChangePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBindingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the root without any container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBindingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_binding_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBindingPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported: with both et_confirm_password and
    // et_new_password absent, et_confirm_password is named.
    missingId: {
      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      return new ActivityAccountBindingPasswordBinding((LinearLayout) rootView, etConfirmPassword,
          etNewPassword, tvChangePassword);
    }
    // getResourceName yields the qualified name of the last id tried. That id is the missing one,
    // because id is assigned before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
