/*
 * Wraps a layout whose root is itself the ViewPager, so there is nothing to look up and bind only
 * checks and casts the root.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ng.mangazone.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager vpIntro;

  private ActivityIntroBinding(@NonNull ViewPager rootView, @NonNull ViewPager vpIntro) {
    this.rootView = rootView;
    this.vpIntro = vpIntro;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // An explicit check, since @NonNull is not enforced at runtime; a null root fails here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // vpIntro and rootView end up as the same object; the cast throws ClassCastException for any
    // root that is not a ViewPager.
    ViewPager vpIntro = (ViewPager) rootView;

    return new ActivityIntroBinding((ViewPager) rootView, vpIntro);
  }
}
