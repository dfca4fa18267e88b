/*
 * Wraps the dialog_mine_merge_dialog_layout views, a title and content text, left and right button
 * texts and a plain View, in a holder whose root is a LinearLayout. inflate builds the tree and
 * hands the root to bind. bind looks up five children by ID, takes the root itself as
 * llDialogRoot, and builds the holder only when nothing is missing. It keeps no state beyond the
 * view references.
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

public final class DialogMineMergeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView leftBtn;

  /**
   * Declared as plain View, so any view type with this ID binds here without a class mismatch.
   */
  @NonNull
  public final View lineView;

  /**
   * Holds the same object as rootView, set from the root in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout llDialogRoot;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView titleTv;

  private DialogMineMergeDialogLayoutBinding(@NonNull LinearLayout rootView,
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
  public static DialogMineMergeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMineMergeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mine_merge_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMineMergeDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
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

      // findChildViewById only searches the root's descendants, so this field is filled by casting
      // the root; a root that is not a LinearLayout throws ClassCastException here before the
      // remaining lookups run.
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

      // llDialogRoot and the first argument are the same view, so getRoot and llDialogRoot return
      // one object.
      return new DialogMineMergeDialogLayoutBinding((LinearLayout) rootView, contentTv, leftBtn,
          lineView, llDialogRoot, rightBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
