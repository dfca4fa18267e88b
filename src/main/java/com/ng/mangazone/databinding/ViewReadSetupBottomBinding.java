/*
 * Binds the view_read_setup_bottom layout to public final fields. Its LinearLayout root holds one
 * ImageView, eight RelativeLayouts and one TextView. Creation goes from inflate to bind, or
 * straight to bind with an existing root. bind checks the ten children in a fixed order and
 * constructs the binding only if every lookup succeeds. The private constructor assigns the fields
 * once and they never change, so a binding stays tied to the view tree it was built from.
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

import com.ng.mangazone.R;

public final class ViewReadSetupBottomBinding implements ViewBinding {
  /**
   * The inflated top-level view; it is kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScreenRptation;

  @NonNull
  public final RelativeLayout rlAutoRead;

  @NonNull
  public final RelativeLayout rlMoreSettings;

  @NonNull
  public final RelativeLayout rlReadGestureLeft;

  @NonNull
  public final RelativeLayout rlReadGestureRight;

  /**
   * Although named as a root, this is a descendant found by ID and is distinct from rootView, the
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlReadGestureRoot;

  @NonNull
  public final RelativeLayout rlReadGestureVertical;

  @NonNull
  public final RelativeLayout rlReadShare;

  @NonNull
  public final RelativeLayout rlScreenRptation;

  @NonNull
  public final TextView tvReadSetupBottomTitle;

  private ViewReadSetupBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScreenRptation, @NonNull RelativeLayout rlAutoRead,
      @NonNull RelativeLayout rlMoreSettings, @NonNull RelativeLayout rlReadGestureLeft,
      @NonNull RelativeLayout rlReadGestureRight, @NonNull RelativeLayout rlReadGestureRoot,
      @NonNull RelativeLayout rlReadGestureVertical, @NonNull RelativeLayout rlReadShare,
      @NonNull RelativeLayout rlScreenRptation, @NonNull TextView tvReadSetupBottomTitle) {
    this.rootView = rootView;
    this.ivScreenRptation = ivScreenRptation;
    this.rlAutoRead = rlAutoRead;
    this.rlMoreSettings = rlMoreSettings;
    this.rlReadGestureLeft = rlReadGestureLeft;
    this.rlReadGestureRight = rlReadGestureRight;
    this.rlReadGestureRoot = rlReadGestureRoot;
    this.rlReadGestureVertical = rlReadGestureVertical;
    this.rlReadShare = rlReadShare;
    this.rlScreenRptation = rlScreenRptation;
    this.tvReadSetupBottomTitle = tvReadSetupBottomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadSetupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is unattached and gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadSetupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only informs the root's layout params, and the
    // addView below attaches the root when asked. attachToParent true with a null parent throws at
    // that addView.
    View root = inflater.inflate(R.layout.view_read_setup_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadSetupBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are absent. If both
      // rl_auto_read and rl_read_share are missing, the block exits at rl_auto_read and only that
      // ID is named.
      id = R.id.iv_screen_rptation;
      ImageView ivScreenRptation = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenRptation == null) {
        break missingId;
      }

      id = R.id.rl_auto_read;
      RelativeLayout rlAutoRead = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoRead == null) {
        break missingId;
      }

      id = R.id.rl_more_settings;
      RelativeLayout rlMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreSettings == null) {
        break missingId;
      }

      id = R.id.rl_read_gesture_left;
      RelativeLayout rlReadGestureLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlReadGestureLeft == null) {
        break missingId;
      }

      id = R.id.rl_read_gesture_right;
      RelativeLayout rlReadGestureRight = ViewBindings.findChildViewById(rootView, id);
      if (rlReadGestureRight == null) {
        break missingId;
      }

      id = R.id.rl_read_gesture_root;
      RelativeLayout rlReadGestureRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlReadGestureRoot == null) {
        break missingId;
      }

      id = R.id.rl_read_gesture_vertical;
      RelativeLayout rlReadGestureVertical = ViewBindings.findChildViewById(rootView, id);
      if (rlReadGestureVertical == null) {
        break missingId;
      }

      id = R.id.rl_read_share;
      RelativeLayout rlReadShare = ViewBindings.findChildViewById(rootView, id);
      if (rlReadShare == null) {
        break missingId;
      }

      id = R.id.rl_screen_rptation;
      RelativeLayout rlScreenRptation = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenRptation == null) {
        break missingId;
      }

      id = R.id.tv_read_setup_bottom_title;
      TextView tvReadSetupBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReadSetupBottomTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; a different root type throws
      // ClassCastException only after all ten lookups pass.
      return new ViewReadSetupBottomBinding((LinearLayout) rootView, ivScreenRptation, rlAutoRead,
          rlMoreSettings, rlReadGestureLeft, rlReadGestureRight, rlReadGestureRoot,
          rlReadGestureVertical, rlReadShare, rlScreenRptation, tvReadSetupBottomTitle);
    }
    // This converts the numeric id held at the failed lookup back to its full resource name for
    // the message, and it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the thrown type is NullPointerException, a caller catching that type also catches a
    // missing required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
