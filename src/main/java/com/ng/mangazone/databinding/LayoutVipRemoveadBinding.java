/*
 * Binds a layout whose root is itself a TextView, so the binding has no children to look up.
 * inflate builds the view and passes it to bind, which only checks for null and casts.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ng.mangazone.R;

public final class LayoutVipRemoveadBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvVipRemovead;

  private LayoutVipRemoveadBinding(@NonNull TextView rootView, @NonNull TextView tvVipRemovead) {
    this.rootView = rootView;
    this.tvVipRemovead = tvVipRemovead;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipRemoveadBinding inflate(@NonNull LayoutInflater inflater) {
    // Given no parent, the TextView is created without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipRemoveadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can produce layout params; attaching is left to the addView
    // call, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_vip_removead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipRemoveadBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a binding holding null would be built.
    // The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so rootView and tvVipRemovead hold one object. A root that is not
    // a TextView throws ClassCastException.
    TextView tvVipRemovead = (TextView) rootView;

    return new LayoutVipRemoveadBinding((TextView) rootView, tvVipRemovead);
  }
}
