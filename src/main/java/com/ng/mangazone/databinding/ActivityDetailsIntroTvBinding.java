/*
 * Wraps the activity_details_intro_tv layout, whose root is itself a TextView, so the binding
 * holds only that root and bind performs no child lookups.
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

public final class ActivityDetailsIntroTvBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  private ActivityDetailsIntroTvBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsIntroTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsIntroTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the TextView root and not the parent that
    // attaching would return.
    View root = inflater.inflate(R.layout.activity_details_intro_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsIntroTvBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView; a non-null view that is not
    // a TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDetailsIntroTvBinding((TextView) rootView);
  }
}
