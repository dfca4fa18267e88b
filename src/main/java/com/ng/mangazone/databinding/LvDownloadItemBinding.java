/*
 * Holds typed references to the views of the lv_download_item layout so callers reach each child
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up twelve children by id, checks that each is present, and only then constructs the
 * holder. A missing child aborts with a NullPointerException naming its resource. All fields are
 * final and set once in the private constructor, so a binding always reflects one fixed view tree.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.RecycledImageView;

public final class LvDownloadItemBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts whatever root it is given to RelativeLayout, so the
   * layout root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View ivFavoritesBackground;

  @NonNull
  public final ImageView ivGoonRead;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RecycledImageView ivMangaCover;

  @NonNull
  public final ImageView ivSelectItem;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvDownFileSize;

  @NonNull
  public final TextView tvDownMangaProgress;

  @NonNull
  public final TextView tvDownloadingProgress;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final View vEnd;

  @NonNull
  public final View vMiddle;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private LvDownloadItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View ivFavoritesBackground, @NonNull ImageView ivGoonRead,
      @NonNull ImageView ivLock, @NonNull RecycledImageView ivMangaCover,
      @NonNull ImageView ivSelectItem, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvDownFileSize, @NonNull TextView tvDownMangaProgress,
      @NonNull TextView tvDownloadingProgress, @NonNull TextView tvMangaName, @NonNull View vEnd,
      @NonNull View vMiddle) {
    this.rootView = rootView;
    this.ivFavoritesBackground = ivFavoritesBackground;
    this.ivGoonRead = ivGoonRead;
    this.ivLock = ivLock;
    this.ivMangaCover = ivMangaCover;
    this.ivSelectItem = ivSelectItem;
    this.pbProgress = pbProgress;
    this.tvDownFileSize = tvDownFileSize;
    this.tvDownMangaProgress = tvDownMangaProgress;
    this.tvDownloadingProgress = tvDownloadingProgress;
    this.tvMangaName = tvMangaName;
    this.vEnd = vEnd;
    this.vMiddle = vMiddle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the inflater can use the parent to build
    // layout params while attaching stays under this method's control; bind then receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.lv_download_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the view is added
    // before bind runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvDownloadItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names the view that
    // was missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path.
    // Lookups run in a fixed order, so when several views are absent only the first in that order
    // is reported: with iv_lock and tv_manga_name both missing, the third lookup breaks and the
    // message names iv_lock.
    missingId: {
      id = R.id.iv_favorites_background;
      View ivFavoritesBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoritesBackground == null) {
        break missingId;
      }

      id = R.id.iv_goon_read;
      ImageView ivGoonRead = ViewBindings.findChildViewById(rootView, id);
      if (ivGoonRead == null) {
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

      id = R.id.iv_select_item;
      ImageView ivSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectItem == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_down_file_size;
      TextView tvDownFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDownFileSize == null) {
        break missingId;
      }

      id = R.id.tv_down_manga_progress;
      TextView tvDownMangaProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownMangaProgress == null) {
        break missingId;
      }

      id = R.id.tv_downloading_progress;
      TextView tvDownloadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaName == null) {
        break missingId;
      }

      id = R.id.v_end;
      View vEnd = ViewBindings.findChildViewById(rootView, id);
      if (vEnd == null) {
        break missingId;
      }

      id = R.id.v_middle;
      View vMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vMiddle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new LvDownloadItemBinding((RelativeLayout) rootView, ivFavoritesBackground, ivGoonRead,
          ivLock, ivMangaCover, ivSelectItem, pbProgress, tvDownFileSize, tvDownMangaProgress,
          tvDownloadingProgress, tvMangaName, vEnd, vMiddle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
