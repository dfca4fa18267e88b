/*
 * Binds the view_r_leftright layout, a RelativeLayout with two HackyViewPager children, to typed
 * fields so callers avoid repeated lookups. Callers get an instance from either inflate overload,
 * which builds the view tree and passes it to bind, or they call bind on a tree they already have.
 * bind checks both pagers and fails fast if either is absent, so each field is non-null once the
 * object exists.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.read.HackyViewPager;

public final class ViewRLeftrightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HackyViewPager vpLeftRead;

  @NonNull
  public final HackyViewPager vpRightRead;

  private ViewRLeftrightBinding(@NonNull RelativeLayout rootView,
      @NonNull HackyViewPager vpLeftRead, @NonNull HackyViewPager vpRightRead) {
    this.rootView = rootView;
    this.vpLeftRead = vpLeftRead;
    this.vpRightRead = vpRightRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRLeftrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRLeftrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attaching
    // is done in the next step, so with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_r_leftright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRLeftrightBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.vp_left_read;
      HackyViewPager vpLeftRead = ViewBindings.findChildViewById(rootView, id);
      if (vpLeftRead == null) {
        break missingId;
      }

      id = R.id.vp_right_read;
      HackyViewPager vpRightRead = ViewBindings.findChildViewById(rootView, id);
      if (vpRightRead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when both
      // children were found.
      return new ViewRLeftrightBinding((RelativeLayout) rootView, vpLeftRead, vpRightRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
