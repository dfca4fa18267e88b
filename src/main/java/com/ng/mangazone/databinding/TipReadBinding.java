/*
 * Binds the tip_read layout: three ImageButtons and a LinearLayout are looked up by ID below a
 * RelativeLayout root, and the root is exposed a second time as vReadTip. inflate creates the tree
 * and passes the root to bind, which throws on the first ID it cannot find.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class TipReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ivContentOne;

  @NonNull
  public final ImageButton ivContentThree;

  @NonNull
  public final ImageButton ivContentTwo;

  @NonNull
  public final LinearLayout llContentTip;

  /**
   * Set to the root itself in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout vReadTip;

  private TipReadBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ivContentOne,
      @NonNull ImageButton ivContentThree, @NonNull ImageButton ivContentTwo,
      @NonNull LinearLayout llContentTip, @NonNull RelativeLayout vReadTip) {
    this.rootView = rootView;
    this.ivContentOne = ivContentOne;
    this.ivContentThree = ivContentThree;
    this.ivContentTwo = ivContentTwo;
    this.llContentTip = llContentTip;
    this.vReadTip = vReadTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflation; parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static TipReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tip_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipReadBinding bind(@NonNull View rootView) {
    int id;
    // The buttons are searched in the order one, three, two, so if iv_content_three and
    // iv_content_two were both absent, the message would name iv_content_three.
    missingId: {
      id = R.id.iv_content_one;
      ImageButton ivContentOne = ViewBindings.findChildViewById(rootView, id);
      if (ivContentOne == null) {
        break missingId;
      }

      id = R.id.iv_content_three;
      ImageButton ivContentThree = ViewBindings.findChildViewById(rootView, id);
      if (ivContentThree == null) {
        break missingId;
      }

      id = R.id.iv_content_two;
      ImageButton ivContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivContentTwo == null) {
        break missingId;
      }

      id = R.id.ll_content_tip;
      LinearLayout llContentTip = ViewBindings.findChildViewById(rootView, id);
      if (llContentTip == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it cannot be missing, and id still
      // holds ll_content_tip at this point.
      RelativeLayout vReadTip = (RelativeLayout) rootView;

      // The root parameter and the vReadTip parameter receive the same view.
      return new TipReadBinding((RelativeLayout) rootView, ivContentOne, ivContentThree, ivContentTwo,
          llContentTip, vReadTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
