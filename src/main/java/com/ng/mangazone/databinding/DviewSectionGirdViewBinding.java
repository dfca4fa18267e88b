/*
 * Binds the dview_section_gird_view layout, a RelativeLayout root with one required child,
 * rl_section, to a final field. With only one child to find, bind does without a labelled block
 * and throws NullPointerException naming rl_section as soon as the lookup returns null.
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

public final class DviewSectionGirdViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSection;

  private DviewSectionGirdViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSection) {
    this.rootView = rootView;
    this.rlSection = rlSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DviewSectionGirdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DviewSectionGirdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching happens separately, so bind sees the same
    // root whether or not it is attached.
    View root = inflater.inflate(R.layout.dview_section_gird_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DviewSectionGirdViewBinding bind(@NonNull View rootView) {
    RelativeLayout rlSection = ViewBindings.findChildViewById(rootView, R.id.rl_section);
    if (rlSection == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rl_section);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root, so any other root type throws ClassCastException even after rl_section has
    // been found.
    return new DviewSectionGirdViewBinding((RelativeLayout) rootView, rlSection);
  }
}
