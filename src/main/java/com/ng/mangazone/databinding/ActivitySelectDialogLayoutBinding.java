/*
 * Holds direct references to the views of a two-button dialog layout: a title, a content text,
 * left and right buttons, a divider view and the LinearLayout root. inflate builds the layout and
 * forwards it to bind. bind looks up each child by id in a fixed order and fails fast with a
 * NullPointerException naming the first id it cannot find. The object never changes after
 * construction, so callers read the fields directly.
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

import com.ng.mangazone.R;

public final class ActivitySelectDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llDialogRoot;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView titleTv;

  private ActivitySelectDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView leftBtn, @NonNull View lineView,
      @NonNull LinearLayout llDialogRoot, @NonNull TextView rightBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.leftBtn = leftBtn;
    this.lineView = lineView;
    this.llDialogRoot = llDialogRoot;
    this.rightBtn = rightBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_dialog_layout, parent, false);
    // With attachToParent true, the new view is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup leave through one shared error path. id always
    // holds the id last tried, so the message names the first absent view.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // llDialogRoot is not looked up: it is the root itself, cast to LinearLayout. It and
      // getRoot() return the same object, and a root of another type fails here with
      // ClassCastException.
      LinearLayout llDialogRoot = (LinearLayout) rootView;

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivitySelectDialogLayoutBinding((LinearLayout) rootView, contentTv, leftBtn,
          lineView, llDialogRoot, rightBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
