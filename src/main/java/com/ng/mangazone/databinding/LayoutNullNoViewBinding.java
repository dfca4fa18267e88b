/*
 * Wraps a layout whose LinearLayout root holds one ImageView and two TextViews, and exposes them
 * as public final fields. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child and throws as soon as one is missing, so a returned binding always
 * has every field set.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class LayoutNullNoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNullPic;

  @NonNull
  public final LinearLayout llNullNo;

  @NonNull
  public final TextView tvNullContent;

  @NonNull
  public final TextView tvNullTitle;

  private LayoutNullNoViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNullPic,
      @NonNull LinearLayout llNullNo, @NonNull TextView tvNullContent,
      @NonNull TextView tvNullTitle) {
    this.rootView = rootView;
    this.ivNullPic = ivNullPic;
    this.llNullNo = llNullNo;
    this.tvNullContent = tvNullContent;
    this.tvNullTitle = tvNullTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNullNoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNullNoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching is kept false
    // here and done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_null_no_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNullNoViewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_null_pic;
      ImageView ivNullPic = ViewBindings.findChildViewById(rootView, id);
      if (ivNullPic == null) {
        break missingId;
      }

      // llNullNo is not looked up: it is the root itself, cast, so it and getRoot return the same
      // object. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llNullNo = (LinearLayout) rootView;

      id = R.id.tv_null_content;
      TextView tvNullContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNullContent == null) {
        break missingId;
      }

      id = R.id.tv_null_title;
      TextView tvNullTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNullTitle == null) {
        break missingId;
      }

      return new LayoutNullNoViewBinding((LinearLayout) rootView, ivNullPic, llNullNo,
          tvNullContent, tvNullTitle);
    }
    // Reached only through a break, with id still naming the lookup that failed; getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
