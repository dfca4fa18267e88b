/*
 * Gives typed access to the sign-in screen's views, whose root is a RelativeLayout. Among them are
 * a Facebook SDK LoginButton, several image buttons, two LinearLayouts, a spacer view and the
 * policy links. inflate builds the layout and passes its root to bind. bind checks ten child ids
 * in a fixed order, and the first one it cannot find aborts the whole binding with an exception.
 * The result holds final references into that single view tree, which getRoot exposes.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.ng.mangazone.R;

public final class ActivityAccountSignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoginButton facebookLoginButton;

  /**
   * This field is typed as a plain View, so callers get no widget-specific methods on it whatever
   * the layout declares.
   */
  @NonNull
  public final View ivEmptyView;

  @NonNull
  public final ImageView ivSignInEmail;

  @NonNull
  public final ImageView ivSignInFace;

  @NonNull
  public final ImageView ivSignInTw;

  @NonNull
  public final ImageView ivSingInBack;

  @NonNull
  public final LinearLayout llLineLayout;

  @NonNull
  public final LinearLayout llSingInBackRoot;

  @NonNull
  public final TextView tvPricacyPolicy;

  @NonNull
  public final TextView tvTearmsOfService;

  private ActivityAccountSignInBinding(@NonNull RelativeLayout rootView,
      @NonNull LoginButton facebookLoginButton, @NonNull View ivEmptyView,
      @NonNull ImageView ivSignInEmail, @NonNull ImageView ivSignInFace,
      @NonNull ImageView ivSignInTw, @NonNull ImageView ivSingInBack,
      @NonNull LinearLayout llLineLayout, @NonNull LinearLayout llSingInBackRoot,
      @NonNull TextView tvPricacyPolicy, @NonNull TextView tvTearmsOfService) {
    this.rootView = rootView;
    this.facebookLoginButton = facebookLoginButton;
    this.ivEmptyView = ivEmptyView;
    this.ivSignInEmail = ivSignInEmail;
    this.ivSignInFace = ivSignInFace;
    this.ivSignInTw = ivSignInTw;
    this.ivSingInBack = ivSingInBack;
    this.llLineLayout = llLineLayout;
    this.llSingInBackRoot = llSingInBackRoot;
    this.tvPricacyPolicy = tvPricacyPolicy;
    this.tvTearmsOfService = tvTearmsOfService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the overload below with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached so that bind always receives the layout's own
    // root. The attach, if requested, follows as a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSignInBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in declaration order. If ll_line_layout were the first missing id, id
    // would still hold it when the block is left, and the exception would name it.
    missingId: {
      id = R.id.facebook_login_button;
      // findChildViewById returns a value whose type is inferred from the assignment. If a view
      // with this id exists but is not a LoginButton, the assignment throws ClassCastException
      // instead of reaching the null check.
      LoginButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.iv_empty_view;
      View ivEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyView == null) {
        break missingId;
      }

      id = R.id.iv_sign_in_email;
      ImageView ivSignInEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInEmail == null) {
        break missingId;
      }

      id = R.id.iv_sign_in_face;
      ImageView ivSignInFace = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInFace == null) {
        break missingId;
      }

      id = R.id.iv_sign_in_tw;
      ImageView ivSignInTw = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInTw == null) {
        break missingId;
      }

      id = R.id.iv_sing_in_back;
      ImageView ivSingInBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSingInBack == null) {
        break missingId;
      }

      id = R.id.ll_line_layout;
      LinearLayout llLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLineLayout == null) {
        break missingId;
      }

      id = R.id.ll_sing_in_back_root;
      LinearLayout llSingInBackRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSingInBackRoot == null) {
        break missingId;
      }

      id = R.id.tv_pricacy_policy;
      TextView tvPricacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPricacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_tearms_of_service;
      TextView tvTearmsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTearmsOfService == null) {
        break missingId;
      }

      return new ActivityAccountSignInBinding((RelativeLayout) rootView, facebookLoginButton,
          ivEmptyView, ivSignInEmail, ivSignInFace, ivSignInTw, ivSingInBack, llLineLayout,
          llSingInBackRoot, tvPricacyPolicy, tvTearmsOfService);
    }
    // The exception is thrown only after every lookup before the failed one has succeeded. Views
    // found earlier are discarded along with the failed attempt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
