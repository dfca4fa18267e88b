/*
 * Gives typed access to the six required children of the dview_head layout, which mix Fresco
 * drawee images, a plain image with its background view, an inner RelativeLayout and an
 * MHRMediaView. inflate produces the view tree and passes it to bind. bind checks the children in
 * a fixed order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing ID.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.ng.mangazone.R;
import com.ng.mangazone.common.view.MHRMediaView;

public final class DviewHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBuyBook;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final ImageView ivImageCover;

  @NonNull
  public final View viewImageCoverBg;

  @NonNull
  public final RelativeLayout viewMangaDetailHeadViewLayout;

  @NonNull
  public final MHRMediaView viewVideo;

  private DviewHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivBuyBook, @NonNull SimpleDraweeView ivImage,
      @NonNull ImageView ivImageCover, @NonNull View viewImageCoverBg,
      @NonNull RelativeLayout viewMangaDetailHeadViewLayout, @NonNull MHRMediaView viewVideo) {
    this.rootView = rootView;
    this.ivBuyBook = ivBuyBook;
    this.ivImage = ivImage;
    this.ivImageCover = ivImageCover;
    this.viewImageCoverBg = viewImageCoverBg;
    this.viewMangaDetailHeadViewLayout = viewMangaDetailHeadViewLayout;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DviewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DviewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes the layout params; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dview_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DviewHeadBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that after a break it names the child that failed.
    // Lookups run in the listed order, so only the first absent one is reported.
    int id;
    missingId: {
      id = R.id.iv_buy_book;
      SimpleDraweeView ivBuyBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyBook == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_cover;
      ImageView ivImageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCover == null) {
        break missingId;
      }

      id = R.id.view_image_cover_bg;
      View viewImageCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (viewImageCoverBg == null) {
        break missingId;
      }

      id = R.id.view_manga_detail_head_view_layout;
      RelativeLayout viewMangaDetailHeadViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMangaDetailHeadViewLayout == null) {
        break missingId;
      }

      id = R.id.view_video;
      MHRMediaView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new DviewHeadBinding((RelativeLayout) rootView, ivBuyBook, ivImage, ivImageCover,
          viewImageCoverBg, viewMangaDetailHeadViewLayout, viewVideo);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. For
    // example, if iv_buy_book was found but iv_image is absent, the message ends with the iv_image
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
