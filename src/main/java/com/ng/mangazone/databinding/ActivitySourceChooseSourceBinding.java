/*
 * Binds the source-choosing layout, a LinearLayout holding a TabLayout, a ViewPager and a close
 * TextView, to final fields. Callers inflate it or bind an existing view. bind resolves the three
 * children by id in the order tab, close text, pager, and stops at the first one missing. No
 * pairing between the tab and the pager is set up here; the fields are plain references.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ng.mangazone.R;

public final class ActivitySourceChooseSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabChooseSource;

  @NonNull
  public final TextView tvSourceClose;

  @NonNull
  public final ViewPager vpChooseSource;

  private ActivitySourceChooseSourceBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabChooseSource, @NonNull TextView tvSourceClose,
      @NonNull ViewPager vpChooseSource) {
    this.rootView = rootView;
    this.tabChooseSource = tabChooseSource;
    this.tvSourceClose = tvSourceClose;
    this.vpChooseSource = vpChooseSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceChooseSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceChooseSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent's layout params apply,
    // while the attach is done below only when asked.
    View root = inflater.inflate(R.layout.activity_source_choose_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceChooseSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_choose_source;
      TabLayout tabChooseSource = ViewBindings.findChildViewById(rootView, id);
      if (tabChooseSource == null) {
        break missingId;
      }

      id = R.id.tv_source_close;
      TextView tvSourceClose = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceClose == null) {
        break missingId;
      }

      id = R.id.vp_choose_source;
      ViewPager vpChooseSource = ViewBindings.findChildViewById(rootView, id);
      if (vpChooseSource == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding only fits a layout whose top element is
      // one; any other type throws ClassCastException.
      return new ActivitySourceChooseSourceBinding((LinearLayout) rootView, tabChooseSource,
          tvSourceClose, vpChooseSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
