/*
 * Binds a bar layout whose RelativeLayout root holds an EditText, five ImageViews, six TextViews,
 * an inner RelativeLayout and a plain View, each exposed as a final field. inflate builds the tree
 * and passes it to bind. bind resolves every child by id in a fixed order and throws naming the
 * first id it cannot find.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLeft2;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleGap;

  @NonNull
  public final TextView tvLeft2;

  @NonNull
  public final TextView tvRedPoint;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private LayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull EditText edTitle,
      @NonNull ImageView ivLeft, @NonNull ImageView ivLeft2, @NonNull ImageView ivRight,
      @NonNull ImageView ivRight2, @NonNull ImageView ivTitle, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTitleGap, @NonNull TextView tvLeft2, @NonNull TextView tvRedPoint,
      @NonNull TextView tvRight, @NonNull TextView tvRight2, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.edTitle = edTitle;
    this.ivLeft = ivLeft;
    this.ivLeft2 = ivLeft2;
    this.ivRight = ivRight;
    this.ivRight2 = ivRight2;
    this.ivTitle = ivTitle;
    this.rlTitle = rlTitle;
    this.rlTitleGap = rlTitleGap;
    this.tvLeft2 = tvLeft2;
    this.tvRedPoint = tvRedPoint;
    this.tvRight = tvRight;
    this.tvRight2 = tvRight2;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can create fitting layout params; attachment is
    // done explicitly below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order written and stop at the first miss. For example, if ed_title and
    // iv_left are found but iv_left2 is not, the break leaves id at R.id.iv_left2, and only that
    // name is reported even if later views are also missing.
    missingId: {
      id = R.id.ed_title;
      EditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_left2;
      ImageView ivLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft2 == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right2;
      ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // rlTitle is not a lookup but the root itself, cast, so it and getRoot() refer to the same
      // view. A root that is not a RelativeLayout throws ClassCastException here, before the
      // remaining ids are checked.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      // rl_title_gap is a separate RelativeLayout found among the descendants. Unlike rlTitle, it
      // is a child, not the root.
      id = R.id.rl_title_gap;
      RelativeLayout rlTitleGap = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleGap == null) {
        break missingId;
      }

      id = R.id.tv_left2;
      TextView tvLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft2 == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      TextView tvRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_right2;
      TextView tvRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vLine is typed as plain View, so any view carrying this id satisfies the check.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, and rlTitle passes the same object a
      // second time.
      return new LayoutTitleBinding((RelativeLayout) rootView, edTitle, ivLeft, ivLeft2, ivRight,
          ivRight2, ivTitle, rlTitle, rlTitleGap, tvLeft2, tvRedPoint, tvRight, tvRight2, tvTitle,
          vLine);
    }
    // Only a break reaches this line; the returned binding above skips it, so every field of a
    // built binding is non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
