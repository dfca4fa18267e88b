/*
 * Wraps R.layout.activity_account_bind_email: a LinearLayout root holding an EditText and a
 * TextView. The inflate overloads inflate that layout and pass the root to bind. bind finds both
 * children by id and throws a NullPointerException naming the first one that is missing.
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

public final class ActivityAccountBindEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBindEmail;

  @NonNull
  public final TextView tvBindEmailContinue;

  private ActivityAccountBindEmailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBindEmail, @NonNull TextView tvBindEmailContinue) {
    this.rootView = rootView;
    this.etBindEmail = etBindEmail;
    this.tvBindEmailContinue = tvBindEmailContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; addView follows when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_account_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBindEmailBinding bind(@NonNull View rootView) {
    int id;
    // If et_bind_email is missing, id still holds its value when the block is left, so the message
    // names it and tv_bind_email_continue is never looked up.
    missingId: {
      id = R.id.et_bind_email;
      EditText etBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (etBindEmail == null) {
        break missingId;
      }

      id = R.id.tv_bind_email_continue;
      TextView tvBindEmailContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvBindEmailContinue == null) {
        break missingId;
      }

      return new ActivityAccountBindEmailBinding((LinearLayout) rootView, etBindEmail,
          tvBindEmailContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
