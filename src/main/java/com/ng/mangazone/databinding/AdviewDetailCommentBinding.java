/*
 * Inflates or wraps the adview_detail_comment layout and exposes seventeen child views as final
 * fields. These include a custom AdWebView and two RecycledImageView instances. The inflate
 * overloads produce the tree and delegate to bind. bind resolves each child by ID in a fixed order
 * and fails fast on the first one that is absent. Construction goes only through bind, so a live
 * instance always has every field filled and all of them under one root.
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

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.AdWebView;
import com.ng.mangazone.common.view.RecycledImageView;

public final class AdviewDetailCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdWebView adwebview;

  @NonNull
  public final RecycledImageView ivAdImage;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final ImageView ivGdt;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadCover;

  @NonNull
  public final View line;

  @NonNull
  public final View lineHalf;

  @NonNull
  public final View lineSpace;

  @NonNull
  public final RelativeLayout llUsername;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvAdContext;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCommentNice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTag;

  /**
   * Private so that instances only come from bind, after every view has passed its null check.
   */
  private AdviewDetailCommentBinding(@NonNull RelativeLayout rootView, @NonNull AdWebView adwebview,
      @NonNull RecycledImageView ivAdImage, @NonNull RecycledImageView ivAdTag,
      @NonNull ImageView ivGdt, @NonNull ImageView ivHead, @NonNull ImageView ivHeadCover,
      @NonNull View line, @NonNull View lineHalf, @NonNull View lineSpace,
      @NonNull RelativeLayout llUsername, @NonNull View space, @NonNull TextView tvAdContext,
      @NonNull TextView tvArea, @NonNull TextView tvCommentNice, @NonNull TextView tvTime,
      @NonNull TextView tvUserName, @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.adwebview = adwebview;
    this.ivAdImage = ivAdImage;
    this.ivAdTag = ivAdTag;
    this.ivGdt = ivGdt;
    this.ivHead = ivHead;
    this.ivHeadCover = ivHeadCover;
    this.line = line;
    this.lineHalf = lineHalf;
    this.lineSpace = lineSpace;
    this.llUsername = llUsername;
    this.space = space;
    this.tvAdContext = tvAdContext;
    this.tvArea = tvArea;
    this.tvCommentNice = tvCommentNice;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviewDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params derived from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdviewDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. Attaching is
    // left to addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adview_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviewDetailCommentBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the exception below can name the first view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this block to the throw. Only a run where all seventeen
    // lookups succeed reaches the return.
    missingId: {
      id = R.id.adwebview;
      // The lookup's result type comes from this declaration. If the view with this ID is not an
      // AdWebView, the assignment fails with ClassCastException rather than being treated as
      // missing.
      AdWebView adwebview = ViewBindings.findChildViewById(rootView, id);
      if (adwebview == null) {
        break missingId;
      }

      id = R.id.iv_ad_image;
      // Same typed lookup as above: a plain ImageView under iv_ad_image would fail the
      // RecycledImageView cast here.
      RecycledImageView ivAdImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImage == null) {
        break missingId;
      }

      id = R.id.iv_ad_tag;
      RecycledImageView ivAdTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTag == null) {
        break missingId;
      }

      id = R.id.iv_gdt;
      ImageView ivGdt = ViewBindings.findChildViewById(rootView, id);
      if (ivGdt == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_cover;
      ImageView ivHeadCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadCover == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as a plain View, so any widget type under this ID passes. The same holds for
      // lineHalf, lineSpace and space.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_half;
      View lineHalf = ViewBindings.findChildViewById(rootView, id);
      if (lineHalf == null) {
        break missingId;
      }

      id = R.id.line_space;
      View lineSpace = ViewBindings.findChildViewById(rootView, id);
      if (lineSpace == null) {
        break missingId;
      }

      id = R.id.ll_username;
      // The row container is looked up as a RelativeLayout, so its layout must use that type.
      RelativeLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_ad_context;
      TextView tvAdContext = ViewBindings.findChildViewById(rootView, id);
      if (tvAdContext == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_comment_nice;
      TextView tvCommentNice = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      TextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      // Assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException at this cast.
      return new AdviewDetailCommentBinding((RelativeLayout) rootView, adwebview, ivAdImage,
          ivAdTag, ivGdt, ivHead, ivHeadCover, line, lineHalf, lineSpace, llUsername, space,
          tvAdContext, tvArea, tvCommentNice, tvTime, tvUserName, tvUserTag);
    }
    // Turns the numeric ID into "package:id/entry" form. A missing tv_time, for example, gives
    // "Missing required view with ID: com.ng.mangazone:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
