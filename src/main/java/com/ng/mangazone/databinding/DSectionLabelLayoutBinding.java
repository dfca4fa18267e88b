/*
 * Inflates or wraps the d_section_label_layout layout. It exposes a CountdownView, an icon and
 * three text views as final fields. The inflate overloads build the tree and pass it to bind. bind
 * resolves the five children in order and stops at the first missing one. Instances come only from
 * bind, so every field is non-null.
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

import cn.iwgang.countdownview.CountdownView;

import com.ng.mangazone.R;

public final class DSectionLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final ImageView icIcon1;

  @NonNull
  public final TextView tvBorrowTime;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPromotionDescription;

  /**
   * Private so that bind, which rejects each null view, is the only caller.
   */
  private DSectionLabelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countdownView, @NonNull ImageView icIcon1,
      @NonNull TextView tvBorrowTime, @NonNull TextView tvNew,
      @NonNull TextView tvPromotionDescription) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.icIcon1 = icIcon1;
    this.tvBorrowTime = tvBorrowTime;
    this.tvNew = tvNew;
    this.tvPromotionDescription = tvPromotionDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSectionLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSectionLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the explicit addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.d_section_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSectionLabelLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the first view not found.
    int id;
    missingId: {
      id = R.id.countdownView;
      // A view under this ID that is not a CountdownView fails the assignment with
      // ClassCastException, not the null check.
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.ic_icon1;
      ImageView icIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (icIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_borrowTime;
      TextView tvBorrowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBorrowTime == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_promotionDescription;
      TextView tvPromotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionDescription == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new DSectionLabelLayoutBinding((LinearLayout) rootView, countdownView, icIcon1,
          tvBorrowTime, tvNew, tvPromotionDescription);
    }
    // A missing tv_borrowTime, for example, gives "Missing required view with ID:
    // com.ng.mangazone:id/tv_borrowTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
