/*
 * Binds the fragment_source_item layout, whose LinearLayout root exposes no child views, so the
 * holder carries only the root.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ng.mangazone.R;

public final class FragmentSourceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSourceItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so addView below is the one place the root joins parent. If
    // attachToParent is true and parent is null, the call fails in addView.
    View root = inflater.inflate(R.layout.fragment_source_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceItemBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only validation before the
    // cast to LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSourceItemBinding((LinearLayout) rootView);
  }
}
