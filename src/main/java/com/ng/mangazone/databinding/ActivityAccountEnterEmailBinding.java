/*
 * Binds R.layout.activity_account_enter_email: an EditText and two TextViews below a LinearLayout
 * root. The two inflate overloads differ only in whether a parent supplies layout parameters and
 * receives the root; both end in bind. bind resolves the three ids in sequence and either returns
 * a binding holding all of them or throws, naming the first one it could not find.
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

public final class ActivityAccountEnterEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvLoginContinue;

  @NonNull
  public final TextView tvSignInWithUsername;

  private ActivityAccountEnterEmailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEmail, @NonNull TextView tvLoginContinue,
      @NonNull TextView tvSignInWithUsername) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.tvLoginContinue = tvLoginContinue;
    this.tvSignInWithUsername = tvSignInWithUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind gets the inflated root; if attachToParent is true,
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_account_enter_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountEnterEmailBinding bind(@NonNull View rootView) {
    int id;
    // If only tv_sign_in_with_username is missing, the first two lookups succeed, id ends as
    // R.id.tv_sign_in_with_username, and that name appears in the exception.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tv_login_continue;
      TextView tvLoginContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginContinue == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_with_username;
      TextView tvSignInWithUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInWithUsername == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout.
      return new ActivityAccountEnterEmailBinding((LinearLayout) rootView, etEmail, tvLoginContinue,
          tvSignInWithUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
