/*
 * Binds the ad_manga_detail_view2 layout, whose RelativeLayout root holds four image children of
 * three view types, into typed fields. The one-argument inflate delegates to the three-argument
 * one, which inflates and then calls bind. bind looks up each child by ID in a fixed order and
 * builds the instance only when all four exist. The first absent child ends the search and its
 * resource name goes into a NullPointerException, so a partly matching layout never yields a
 * binding.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.ClickXYSimpleDraweeView;
import com.ng.mangazone.common.view.RecycledImageView;

public final class AdMangaDetailView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClickXYSimpleDraweeView ivAdHead;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGdt;

  private AdMangaDetailView2Binding(@NonNull RelativeLayout rootView,
      @NonNull ClickXYSimpleDraweeView ivAdHead, @NonNull RecycledImageView ivAdTag,
      @NonNull ImageView ivClose, @NonNull ImageView ivGdt) {
    this.rootView = rootView;
    this.ivAdHead = ivAdHead;
    this.ivAdTag = ivAdTag;
    this.ivClose = ivClose;
    this.ivGdt = ivGdt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMangaDetailView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMangaDetailView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; passing parent only supplies layout params,
    // and the addView below does the attaching. A null parent must therefore go with
    // attachToParent false.
    View root = inflater.inflate(R.layout.ad_manga_detail_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMangaDetailView2Binding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's id for the error message.
    int id;
    missingId: {
      id = R.id.iv_ad_head;
      // The lookup is typed by the local variable, so a child with this ID but of another view
      // class fails with ClassCastException rather than the missing-view error.
      ClickXYSimpleDraweeView ivAdHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAdHead == null) {
        break missingId;
      }

      id = R.id.iv_ad_tag;
      RecycledImageView ivAdTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTag == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gdt;
      ImageView ivGdt = ViewBindings.findChildViewById(rootView, id);
      if (ivGdt == null) {
        break missingId;
      }

      return new AdMangaDetailView2Binding((RelativeLayout) rootView, ivAdHead, ivAdTag, ivClose,
          ivGdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
