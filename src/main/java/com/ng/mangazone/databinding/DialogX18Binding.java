/*
 * Binds R.layout.dialog_x18, which has a RelativeLayout root, to eight typed child views, one of
 * them the project's RecycledImageView. The inflate overloads inflate the layout and pass the root
 * to bind, which can also wrap a tree built elsewhere. bind looks up each ID in order. Either all
 * eight are found and the private constructor stores them, or it throws, naming the first absent
 * ID.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.RecycledImageView;

public final class DialogX18Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This is typed as RecycledImageView, so the view carrying iv_logo in the layout must be that
   * class or a subclass of it.
   */
  @NonNull
  public final RecycledImageView ivLogo;

  @NonNull
  public final ProgressBar pbProgressInfo;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgressInfo;

  @NonNull
  public final TextView tvTitle;

  private DialogX18Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecycledImageView ivLogo, @NonNull ProgressBar pbProgressInfo,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvBottom, @NonNull TextView tvContent,
      @NonNull TextView tvProgressInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.pbProgressInfo = pbProgressInfo;
    this.rlTop = rlTop;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
    this.tvProgressInfo = tvProgressInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogX18Binding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the root gets no container, so it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogX18Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout parameters. The
    // addView below does the attaching and throws NullPointerException if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.dialog_x18, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogX18Binding bind(@NonNull View rootView) {
    // This is set before each lookup so that, after a break, it holds the ID of the first view
    // that could not be found.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      // The generic result is cast at this assignment, so a view under iv_logo of another class
      // throws ClassCastException here.
      RecycledImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pb_progress_info;
      ProgressBar pbProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressInfo == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_progress_info;
      TextView tvProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogX18Binding((RelativeLayout) rootView, ivClose, ivLogo, pbProgressInfo, rlTop,
          tvBottom, tvContent, tvProgressInfo, tvTitle);
    }
    // getResourceName turns the ID into package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
