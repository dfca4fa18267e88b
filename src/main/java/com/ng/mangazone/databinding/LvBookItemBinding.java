/*
 * Wraps the lv_book_item layout so callers reach its thirteen named child views through typed
 * final fields instead of repeated id lookups. Both inflate methods build the view tree and pass
 * it to bind. bind finds every child by id and only then calls the private constructor, so a
 * returned object never has a null field. bind can also be called on its own with a view inflated
 * elsewhere, as long as the root is a RelativeLayout that holds all the ids.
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

public final class LvBookItemBinding implements ViewBinding {
  /**
   * The view handed to bind, kept with its concrete type so getRoot can return it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRecentLayout;

  @NonNull
  public final ImageView ibtnSelectItem;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RecycledImageView ivMangaCover;

  @NonNull
  public final View ivRecentBackground;

  @NonNull
  public final ImageView ivTxtTag;

  @NonNull
  public final TextView tvHadRead;

  @NonNull
  public final TextView tvIsOver;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvMangaNewestContent;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final View vEndLine;

  private LvBookItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flRecentLayout,
      @NonNull ImageView ibtnSelectItem, @NonNull ImageView ivArrow, @NonNull ImageView ivLock,
      @NonNull RecycledImageView ivMangaCover, @NonNull View ivRecentBackground,
      @NonNull ImageView ivTxtTag, @NonNull TextView tvHadRead, @NonNull TextView tvIsOver,
      @NonNull TextView tvMangaName, @NonNull TextView tvMangaNewestContent,
      @NonNull TextView tvNewest, @NonNull View vEndLine) {
    this.rootView = rootView;
    this.flRecentLayout = flRecentLayout;
    this.ibtnSelectItem = ibtnSelectItem;
    this.ivArrow = ivArrow;
    this.ivLock = ivLock;
    this.ivMangaCover = ivMangaCover;
    this.ivRecentBackground = ivRecentBackground;
    this.ivTxtTag = ivTxtTag;
    this.tvHadRead = tvHadRead;
    this.tvIsOver = tvIsOver;
    this.tvMangaName = tvMangaName;
    this.tvMangaNewestContent = tvMangaNewestContent;
    this.tvNewest = tvNewest;
    this.vEndLine = vEndLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached;
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LvBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so bind runs on the inflated root itself; parent
    // is still passed so the root's layout attributes become params for that container.
    View root = inflater.inflate(R.layout.lv_book_item, parent, false);
    // Attaching is done by hand here; with attachToParent true, parent must not be null or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order of the fields and stops at the first missing one, so when several
   * are absent only the earliest is reported and any views already found are dropped.
   */
  @NonNull
  public static LvBookItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_recent_layout;
      FrameLayout flRecentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flRecentLayout == null) {
        break missingId;
      }

      id = R.id.ibtn_select_item;
      ImageView ibtnSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (ibtnSelectItem == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_manga_cover;
      RecycledImageView ivMangaCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMangaCover == null) {
        break missingId;
      }

      id = R.id.iv_recent_background;
      View ivRecentBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentBackground == null) {
        break missingId;
      }

      id = R.id.iv_txt_tag;
      ImageView ivTxtTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTxtTag == null) {
        break missingId;
      }

      id = R.id.tv_had_read;
      TextView tvHadRead = ViewBindings.findChildViewById(rootView, id);
      if (tvHadRead == null) {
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

      id = R.id.tv_manga_newest_content;
      TextView tvMangaNewestContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaNewestContent == null) {
        break missingId;
      }

      id = R.id.tv_newest;
      TextView tvNewest = ViewBindings.findChildViewById(rootView, id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.v_end_line;
      View vEndLine = ViewBindings.findChildViewById(rootView, id);
      if (vEndLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new LvBookItemBinding((RelativeLayout) rootView, flRecentLayout, ibtnSelectItem,
          ivArrow, ivLock, ivMangaCover, ivRecentBackground, ivTxtTag, tvHadRead, tvIsOver,
          tvMangaName, tvMangaNewestContent, tvNewest, vEndLine);
    }
    // Reached only through a break, so id still holds the failed lookup; a missing tv_had_read
    // leaves id at R.id.tv_had_read, and the message ends with a resource name such as
    // com.ng.mangazone:id/tv_had_read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
