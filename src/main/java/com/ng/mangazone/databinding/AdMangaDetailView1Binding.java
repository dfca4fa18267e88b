/*
 * Binds a manga-detail ad view: a RelativeLayout root with a SimpleDraweeView head image, a
 * RecycledImageView tag, a close ImageView and a content TextView. bind looks each one up by id in
 * that order and fails on the first that is absent. The inflate overloads only produce the tree
 * that bind checks.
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
import com.ng.mangazone.common.view.RecycledImageView;

public final class AdMangaDetailView1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as SimpleDraweeView, so the view found under iv_ad_head must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivAdHead;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAdContent;

  private AdMangaDetailView1Binding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivAdHead, @NonNull RecycledImageView ivAdTag,
      @NonNull ImageView ivClose, @NonNull TextView tvAdContent) {
    this.rootView = rootView;
    this.ivAdHead = ivAdHead;
    this.ivAdTag = ivAdTag;
    this.ivClose = ivClose;
    this.tvAdContent = tvAdContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMangaDetailView1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; placing getRoot() in a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMangaDetailView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attachToParent true requires a non-null parent for
    // the addView that follows.
    View root = inflater.inflate(R.layout.ad_manga_detail_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMangaDetailView1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_ad_head;
      SimpleDraweeView ivAdHead = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_ad_content;
      TextView tvAdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdContent == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a RelativeLayout for this cast to
      // succeed.
      return new AdMangaDetailView1Binding((RelativeLayout) rootView, ivAdHead, ivAdTag, ivClose,
          tvAdContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
