/*
 * Binds the view_r_slice layout, whose RelativeLayout root holds a ReadViewFlipper and a TextView,
 * to typed fields. Both inflate overloads pass into bind after inflating, and bind is also public
 * for trees inflated elsewhere. It looks up rv_content and then tv_show_info, and it returns only
 * once both are found.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.read.ReadViewFlipper;

public final class ViewRSliceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ReadViewFlipper rvContent;

  @NonNull
  public final TextView tvShowInfo;

  private ViewRSliceBinding(@NonNull RelativeLayout rootView, @NonNull ReadViewFlipper rvContent,
      @NonNull TextView tvShowInfo) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvShowInfo = tvShowInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRSliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is attached by hand below, so the
    // result passed to bind is always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_r_slice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRSliceBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.rv_content;
      ReadViewFlipper rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_show_info;
      TextView tvShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowInfo == null) {
        break missingId;
      }

      return new ViewRSliceBinding((RelativeLayout) rootView, rvContent, tvShowInfo);
    }
    // Reached only by a break. For example, if rv_content exists but tv_show_info does not, id
    // still equals R.id.tv_show_info and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
