/*
 * Binds the hlv_d_recommend layout, a RelativeLayout root with a Fresco SimpleDraweeView, an
 * ImageView and a TextView, to typed fields. Both inflate overloads funnel into bind, which
 * resolves the three children in a fixed order. It either returns the holder or throws a
 * NullPointerException carrying the resource name of the first child it could not find.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ng.mangazone.R;

public final class HlvDRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as SimpleDraweeView, so the layout element for iv_cartoon_pic must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivCartoonPic;

  @NonNull
  public final ImageView ivIsOver;

  @NonNull
  public final TextView tvCartoonName;

  private HlvDRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivCartoonPic, @NonNull ImageView ivIsOver,
      @NonNull TextView tvCartoonName) {
    this.rootView = rootView;
    this.ivCartoonPic = ivCartoonPic;
    this.ivIsOver = ivIsOver;
    this.tvCartoonName = tvCartoonName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HlvDRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HlvDRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hlv_d_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HlvDRecommendBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches rootView's descendants and never matches the root itself, so
    // these ids must belong to child views.
    missingId: {
      id = R.id.iv_cartoon_pic;
      SimpleDraweeView ivCartoonPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCartoonPic == null) {
        break missingId;
      }

      id = R.id.iv_is_over;
      ImageView ivIsOver = ViewBindings.findChildViewById(rootView, id);
      if (ivIsOver == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name;
      TextView tvCartoonName = ViewBindings.findChildViewById(rootView, id);
      if (tvCartoonName == null) {
        break missingId;
      }

      return new HlvDRecommendBinding((RelativeLayout) rootView, ivCartoonPic, ivIsOver,
          tvCartoonName);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
