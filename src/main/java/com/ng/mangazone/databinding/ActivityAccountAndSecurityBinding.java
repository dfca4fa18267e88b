/*
 * Holds typed references to the views of R.layout.activity_account_and_security: the
 * RelativeLayout root, a LoginButton, a LinearLayout, three RelativeLayouts and four TextViews.
 * Callers get an instance in one of two ways. Either inflate overload inflates that layout and
 * hands its root to bind, or bind is called directly on a view tree that already exists. bind
 * looks up each required child by id and either builds the binding or throws, naming the first id
 * it could not find.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.ng.mangazone.R;

public final class ActivityAccountAndSecurityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final LinearLayout llSecurityFacebook;

  @NonNull
  public final RelativeLayout rlSecurityEmail;

  @NonNull
  public final RelativeLayout rlSecurityFacebook;

  @NonNull
  public final RelativeLayout rlSecurityTwitter;

  @NonNull
  public final TextView tvEmailName;

  @NonNull
  public final TextView tvFacebookName;

  @NonNull
  public final TextView tvPasswordSetting;

  @NonNull
  public final TextView tvTwitterName;

  /**
   * Private, so every instance comes from bind after all nine child views have been found; the
   * constructor only stores them.
   */
  private ActivityAccountAndSecurityBinding(@NonNull RelativeLayout rootView,
      @NonNull LoginButton facebookLoginButton, @NonNull LinearLayout llSecurityFacebook,
      @NonNull RelativeLayout rlSecurityEmail, @NonNull RelativeLayout rlSecurityFacebook,
      @NonNull RelativeLayout rlSecurityTwitter, @NonNull TextView tvEmailName,
      @NonNull TextView tvFacebookName, @NonNull TextView tvPasswordSetting,
      @NonNull TextView tvTwitterName) {
    this.rootView = rootView;
    this.facebookLoginButton = facebookLoginButton;
    this.llSecurityFacebook = llSecurityFacebook;
    this.rlSecurityEmail = rlSecurityEmail;
    this.rlSecurityFacebook = rlSecurityFacebook;
    this.rlSecurityTwitter = rlSecurityTwitter;
    this.tvEmailName = tvEmailName;
    this.tvFacebookName = tvFacebookName;
    this.tvPasswordSetting = tvPasswordSetting;
    this.tvTwitterName = tvTwitterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters and
    // bind receives the inflated root rather than the parent. Attaching is done separately below,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_and_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the view that was not found. Lookups run in declaration order: if both tv_email_name
    // and tv_twitter_name were absent, tv_email_name is the one reported.
    missingId: {
      id = R.id.facebook_login_button;
      LoginButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.ll_security_facebook;
      LinearLayout llSecurityFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llSecurityFacebook == null) {
        break missingId;
      }

      id = R.id.rl_security_email;
      RelativeLayout rlSecurityEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlSecurityEmail == null) {
        break missingId;
      }

      id = R.id.rl_security_facebook;
      RelativeLayout rlSecurityFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rlSecurityFacebook == null) {
        break missingId;
      }

      id = R.id.rl_security_twitter;
      RelativeLayout rlSecurityTwitter = ViewBindings.findChildViewById(rootView, id);
      if (rlSecurityTwitter == null) {
        break missingId;
      }

      id = R.id.tv_email_name;
      TextView tvEmailName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailName == null) {
        break missingId;
      }

      id = R.id.tv_facebook_name;
      TextView tvFacebookName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookName == null) {
        break missingId;
      }

      id = R.id.tv_password_setting;
      TextView tvPasswordSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordSetting == null) {
        break missingId;
      }

      id = R.id.tv_twitter_name;
      TextView tvTwitterName = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitterName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException instead of the
      // missing-id error.
      return new ActivityAccountAndSecurityBinding((RelativeLayout) rootView, facebookLoginButton,
          llSecurityFacebook, rlSecurityEmail, rlSecurityFacebook, rlSecurityTwitter, tvEmailName,
          tvFacebookName, tvPasswordSetting, tvTwitterName);
    }
    // Converts the numeric id into its full package:id/name resource name, so the message states
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
