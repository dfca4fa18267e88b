/*
 * Binds the view_collect layout, a ConstraintLayout root with eleven required children: a plain
 * background View, four ImageViews, a LinearLayout and five TextViews. inflate creates the layout
 * and calls bind. bind resolves the children one at a time in field order and stops at the first
 * missing ID, throwing a NullPointerException with its resource name. The binding keeps all twelve
 * references final, so a new root needs a new binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ViewCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so any widget class the layout uses under iv_favorites_background is
   * accepted.
   */
  @NonNull
  public final View ivFavoritesBackground;

  /**
   * The four ImageViews, like every child here, are required; a layout without one of them cannot
   * be bound.
   */
  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivTxtTag;

  @NonNull
  public final LinearLayout llPicRoot;

  @NonNull
  public final TextView tvIsOver;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvMangaSection;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTime;

  /**
   * Argument order must match the call at the end of bind. Several parameters share a type, so a
   * swapped pair would still compile and silently mix up views.
   */
  private ViewCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivFavoritesBackground, @NonNull ImageView ivLock, @NonNull ImageView ivPic,
      @NonNull ImageView ivSelect, @NonNull ImageView ivTxtTag, @NonNull LinearLayout llPicRoot,
      @NonNull TextView tvIsOver, @NonNull TextView tvMangaName, @NonNull TextView tvMangaSection,
      @NonNull TextView tvPoint, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivFavoritesBackground = ivFavoritesBackground;
    this.ivLock = ivLock;
    this.ivPic = ivPic;
    this.ivSelect = ivSelect;
    this.ivTxtTag = ivTxtTag;
    this.llPicRoot = llPicRoot;
    this.tvIsOver = tvIsOver;
    this.tvMangaName = tvMangaName;
    this.tvMangaSection = tvMangaSection;
    this.tvPoint = tvPoint;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, and nothing is attached.
   */
  @NonNull
  public static ViewCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_collect, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectBinding bind(@NonNull View rootView) {
    // Stops at the first missing required child and reports its ID.
    int id;
    missingId: {
      // id is assigned inside the argument, so it already names iv_favorites_background if this
      // first lookup fails.
      View ivFavoritesBackground = ViewBindings.findChildViewById(rootView, id = R.id.iv_favorites_background);
      if (ivFavoritesBackground == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_txt_tag;
      ImageView ivTxtTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTxtTag == null) {
        break missingId;
      }

      id = R.id.ll_pic_root;
      LinearLayout llPicRoot = ViewBindings.findChildViewById(rootView, id);
      if (llPicRoot == null) {
        break missingId;
      }

      id = R.id.tv_is_over;
      TextView tvIsOver = ViewBindings.findChildViewById(rootView, id);
      if (tvIsOver == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaName == null) {
        break missingId;
      }

      id = R.id.tv_manga_section;
      TextView tvMangaSection = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaSection == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; rootView must be a
      // ConstraintLayout or this cast throws.
      return new ViewCollectBinding((ConstraintLayout) rootView, ivFavoritesBackground, ivLock,
          ivPic, ivSelect, ivTxtTag, llPicRoot, tvIsOver, tvMangaName, tvMangaSection, tvPoint,
          tvTime);
    }
    // For example, if tv_manga_name is absent, id still holds R.id.tv_manga_name and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
