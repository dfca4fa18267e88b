/*
 * Binds a layout whose LinearLayout root contains an ImageView and two TextViews, and exposes them
 * as final fields. Inflation and binding are split, so bind can also wrap a view tree inflated
 * elsewhere. It checks each required child by id and throws on the first one that is absent.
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

public final class LayoutReadTryAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llAgain;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvPicTip;

  private LayoutReadTryAgainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull LinearLayout llAgain, @NonNull TextView tvAgain, @NonNull TextView tvPicTip) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llAgain = llAgain;
    this.tvAgain = tvAgain;
    this.tvPicTip = tvPicTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadTryAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadTryAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent is applied by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_read_try_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadTryAgainBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // llAgain is the root cast to LinearLayout, not a child, so it is identical to getRoot();
      // any other root type fails with ClassCastException.
      LinearLayout llAgain = (LinearLayout) rootView;

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_pic_tip;
      TextView tvPicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTip == null) {
        break missingId;
      }

      return new LayoutReadTryAgainBinding((LinearLayout) rootView, ivPic, llAgain, tvAgain,
          tvPicTip);
    }
    // id is left at the first failed lookup, so if iv_pic is found but tv_again is not, the
    // message names tv_again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
