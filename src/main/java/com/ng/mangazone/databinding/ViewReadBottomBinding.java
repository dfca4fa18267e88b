/*
 * Binds the view_read_bottom layout, a LinearLayout with three ImageViews, to typed fields. Both
 * inflate overloads end in bind, which checks btn_b_light, btn_b_section and btn_b_setup in that
 * order. It throws an exception naming the first one absent, so a returned binding always has all
 * three.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ViewReadBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBLight;

  @NonNull
  public final ImageView btnBSection;

  @NonNull
  public final ImageView btnBSetup;

  /**
   * Private, so bind is the only way to build an instance and its checks always run first.
   */
  private ViewReadBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBLight,
      @NonNull ImageView btnBSection, @NonNull ImageView btnBSetup) {
    this.rootView = rootView;
    this.btnBLight = btnBLight;
    this.btnBSection = btnBSection;
    this.btnBSetup = btnBSetup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so root is the LinearLayout itself rather
    // than the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_read_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadBottomBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.btn_b_light;
      ImageView btnBLight = ViewBindings.findChildViewById(rootView, id);
      if (btnBLight == null) {
        break missingId;
      }

      id = R.id.btn_b_section;
      ImageView btnBSection = ViewBindings.findChildViewById(rootView, id);
      if (btnBSection == null) {
        break missingId;
      }

      id = R.id.btn_b_setup;
      ImageView btnBSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnBSetup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, unlike the RelativeLayout roots of
      // the other read bindings; any other type throws ClassCastException.
      return new ViewReadBottomBinding((LinearLayout) rootView, btnBLight, btnBSection, btnBSetup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
