/*
 * Binds the view_ad_recommend layout, giving typed access to a FrameLayout, three
 * RecycledImageView children, an ImageView and a TextView under a RelativeLayout root. inflate
 * creates the tree and hands its root to bind. bind looks the six IDs up in turn and throws a
 * NullPointerException naming the first one it cannot find. The field types must match the views
 * declared in the layout, since each lookup result is assigned straight to a typed variable.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.RecycledImageView;

public final class ViewAdRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  /**
   * RecycledImageView comes from the app's own view package, so the layout must declare these
   * three views with that class.
   */
  @NonNull
  public final RecycledImageView ivAdClose;

  @NonNull
  public final RecycledImageView ivAdMark;

  @NonNull
  public final RecycledImageView ivAdRecommend;

  @NonNull
  public final ImageView ivGdtMark;

  @NonNull
  public final TextView tvAdSource;

  private ViewAdRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAdplaceholder, @NonNull RecycledImageView ivAdClose,
      @NonNull RecycledImageView ivAdMark, @NonNull RecycledImageView ivAdRecommend,
      @NonNull ImageView ivGdtMark, @NonNull TextView tvAdSource) {
    this.rootView = rootView;
    this.flAdplaceholder = flAdplaceholder;
    this.ivAdClose = ivAdClose;
    this.ivAdMark = ivAdMark;
    this.ivAdRecommend = ivAdRecommend;
    this.ivGdtMark = ivGdtMark;
    this.tvAdSource = tvAdSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate passes false to the inflater and then calls addView itself, so the root is added once;
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ViewAdRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ad_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.iv_ad_close;
      // findChildViewById is generic, so the result is cast to RecycledImageView on assignment; a
      // view of another class with this ID would throw ClassCastException rather than break out of
      // the block.
      RecycledImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.iv_ad_mark;
      RecycledImageView ivAdMark = ViewBindings.findChildViewById(rootView, id);
      if (ivAdMark == null) {
        break missingId;
      }

      id = R.id.iv_ad_recommend;
      RecycledImageView ivAdRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivAdRecommend == null) {
        break missingId;
      }

      id = R.id.iv_gdt_mark;
      ImageView ivGdtMark = ViewBindings.findChildViewById(rootView, id);
      if (ivGdtMark == null) {
        break missingId;
      }

      id = R.id.tv_ad_source;
      TextView tvAdSource = ViewBindings.findChildViewById(rootView, id);
      if (tvAdSource == null) {
        break missingId;
      }

      return new ViewAdRecommendBinding((RelativeLayout) rootView, flAdplaceholder, ivAdClose,
          ivAdMark, ivAdRecommend, ivGdtMark, tvAdSource);
    }
    // Reached only by a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
