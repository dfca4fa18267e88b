/*
 * Holds typed references to the named child views of R.layout.dialog_simple, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind,
 * and bind can also be called directly on a tree inflated elsewhere. bind either finds all eight
 * children and builds the object through the private constructor, or it throws, so an instance
 * never holds a null view.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class DialogSimpleBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind casts the root to LinearLayout, so a root of another
   * type fails with ClassCastException instead of being stored.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBtnLayout;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final ScrollView svInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvSubInfo;

  @NonNull
  public final TextView tvTitle;

  private DialogSimpleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBtnLayout,
      @NonNull LinearLayout llInfo, @NonNull ScrollView svInfo, @NonNull TextView tvInfo,
      @NonNull TextView tvLeftBtn, @NonNull TextView tvRightBtn, @NonNull TextView tvSubInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBtnLayout = llBtnLayout;
    this.llInfo = llInfo;
    this.svInfo = svInfo;
    this.tvInfo = tvInfo;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvSubInfo = tvSubInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when attaching, so the parent only supplies layout parameters for the
    // root and inflate returns the root itself. The attach happens below through addView, which
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleBinding bind(@NonNull View rootView) {
    // This is set just before each lookup, so when a lookup yields null and the block is left, id
    // holds that view's ID. If several views are absent, only the first in this order is reported.
    int id;
    missingId: {
      id = R.id.ll_btn_layout;
      LinearLayout llBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBtnLayout == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.sv_info;
      ScrollView svInfo = ViewBindings.findChildViewById(rootView, id);
      if (svInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_left_btn;
      TextView tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_sub_info;
      TextView tvSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSimpleBinding((LinearLayout) rootView, llBtnLayout, llInfo, svInfo, tvInfo,
          tvLeftBtn, tvRightBtn, tvSubInfo, tvTitle);
    }
    // This converts the numeric ID into its package:type/entry resource name for the message.
    // getResourceName itself throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
