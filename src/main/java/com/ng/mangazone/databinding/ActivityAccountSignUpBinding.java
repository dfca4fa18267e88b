/*
 * Gives typed access to the sign-up form, whose root is a LinearLayout: two password entries, an
 * email text and a continue action. inflate creates the layout, optionally attaches it, and
 * delegates to bind. bind resolves the four ids in order and returns an instance holding them. On
 * the first id it cannot resolve, bind throws and names that id.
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

public final class ActivityAccountSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEnterConfirmPassword;

  @NonNull
  public final EditText etEnterPassword;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvSignUpContinue;

  private ActivityAccountSignUpBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEnterConfirmPassword, @NonNull EditText etEnterPassword,
      @NonNull TextView tvEmail, @NonNull TextView tvSignUpContinue) {
    this.rootView = rootView;
    this.etEnterConfirmPassword = etEnterConfirmPassword;
    this.etEnterPassword = etEnterPassword;
    this.tvEmail = tvEmail;
    this.tvSignUpContinue = tvSignUpContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed as attachToRoot so that the inflater returns the layout root rather than
    // parent. Only then is the root attached by hand, when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_account_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSignUpBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out here, and the code after the block turns the current
    // id into a readable name. For example, a missing tv_email leads to "Missing required view
    // with ID: com.ng.mangazone:id/tv_email".
    missingId: {
      id = R.id.et_enter_confirm_password;
      EditText etEnterConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etEnterConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_enter_password;
      EditText etEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (etEnterPassword == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_continue;
      TextView tvSignUpContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpContinue == null) {
        break missingId;
      }

      // Reaching this return means all four children were found. The only remaining way to fail is
      // the cast, which throws if the root is not a LinearLayout.
      return new ActivityAccountSignUpBinding((LinearLayout) rootView, etEnterConfirmPassword,
          etEnterPassword, tvEmail, tvSignUpContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
