/*
 * Wraps the view_d_author layout, whose root is itself a single TextView, so the binding holds
 * only that root and has no child fields. Both inflate overloads end in bind, which can also wrap
 * a root inflated elsewhere.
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

public final class ViewDAuthorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewDAuthorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below, so
    // attachToParent set to true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.view_d_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDAuthorBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unnoticed, so this check is what keeps the binding from ever
    // storing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a TextView.
    return new ViewDAuthorBinding((TextView) rootView);
  }
}
