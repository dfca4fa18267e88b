/*
 * Binds the views of the dview_no_data_layout resource to typed final fields, so callers can reach
 * each child without their own lookups. Callers either call inflate, which builds the view tree
 * and hands it to bind, or call bind on a tree they already have. bind looks up fifteen children
 * in a fixed order and builds the object only when all of them are present. The first absent child
 * ends the search and raises NullPointerException naming its resource. The root must be a
 * RelativeLayout, because bind casts it.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

/**
 * Holds references taken once, at bind time, and never looks views up again, so a view later
 * swapped out of the tree is not reflected in these fields.
 */
public final class DviewNoDataLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; unlike the child fields it is private, so
   * callers reach it only through that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivErrorRefresh;

  @NonNull
  public final ImageView ivNodataBack;

  @NonNull
  public final ImageView ivNodataDownload;

  @NonNull
  public final ImageView ivNodataShare;

  @NonNull
  public final LinearLayout llChapterOne;

  @NonNull
  public final LinearLayout llRatingsRoot;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final ProgressBar nodataProgressbar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvErrorRefresh;

  @NonNull
  public final TextView tvNodataTitle;

  @NonNull
  public final View viewHorizontalOne;

  @NonNull
  public final View viewHorizontalThree;

  @NonNull
  public final View viewHorizontalTwo;

  @NonNull
  public final View viewNoDataCover;

  /**
   * Private, so instances come only from bind, which checks every argument first; the constructor
   * itself checks nothing.
   */
  private DviewNoDataLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivErrorRefresh,
      @NonNull ImageView ivNodataBack, @NonNull ImageView ivNodataDownload,
      @NonNull ImageView ivNodataShare, @NonNull LinearLayout llChapterOne,
      @NonNull LinearLayout llRatingsRoot, @NonNull LinearLayout llRefresh,
      @NonNull ProgressBar nodataProgressbar, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvErrorRefresh, @NonNull TextView tvNodataTitle,
      @NonNull View viewHorizontalOne, @NonNull View viewHorizontalThree,
      @NonNull View viewHorizontalTwo, @NonNull View viewNoDataCover) {
    this.rootView = rootView;
    this.ivErrorRefresh = ivErrorRefresh;
    this.ivNodataBack = ivNodataBack;
    this.ivNodataDownload = ivNodataDownload;
    this.ivNodataShare = ivNodataShare;
    this.llChapterOne = llChapterOne;
    this.llRatingsRoot = llRatingsRoot;
    this.llRefresh = llRefresh;
    this.nodataProgressbar = nodataProgressbar;
    this.rlTitle = rlTitle;
    this.tvErrorRefresh = tvErrorRefresh;
    this.tvNodataTitle = tvNodataTitle;
    this.viewHorizontalOne = viewHorizontalOne;
    this.viewHorizontalThree = viewHorizontalThree;
    this.viewHorizontalTwo = viewHorizontalTwo;
    this.viewNoDataCover = viewNoDataCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is
   * attached to nothing.
   */
  @NonNull
  public static DviewNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static DviewNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the root; attaching happens just below, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.dview_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reached in both cases, so a layout that lacks an expected id fails here rather than when the
    // view is first used.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a RelativeLayout and that contains all fifteen ids;
   * otherwise it throws ClassCastException or NullPointerException rather than returning null.
   */
  @NonNull
  public static DviewNoDataLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // The labelled block is left only by break on a missing view, because the success path returns
    // from inside it, so the code after the block runs only on failure. Lookups stop at the first
    // miss: if iv_nodata_back and tv_nodata_title were both absent, only iv_nodata_back would be
    // reported.
    missingId: {
      id = R.id.iv_error_refresh;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the id is absent.
      ImageView ivErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorRefresh == null) {
        break missingId;
      }

      id = R.id.iv_nodata_back;
      ImageView ivNodataBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNodataBack == null) {
        break missingId;
      }

      id = R.id.iv_nodata_download;
      ImageView ivNodataDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivNodataDownload == null) {
        break missingId;
      }

      id = R.id.iv_nodata_share;
      ImageView ivNodataShare = ViewBindings.findChildViewById(rootView, id);
      if (ivNodataShare == null) {
        break missingId;
      }

      id = R.id.ll_chapter_one;
      LinearLayout llChapterOne = ViewBindings.findChildViewById(rootView, id);
      if (llChapterOne == null) {
        break missingId;
      }

      id = R.id.ll_ratings_root;
      LinearLayout llRatingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRatingsRoot == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.nodata_progressbar;
      ProgressBar nodataProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (nodataProgressbar == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_refresh;
      TextView tvErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorRefresh == null) {
        break missingId;
      }

      id = R.id.tv_nodata_title;
      TextView tvNodataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNodataTitle == null) {
        break missingId;
      }

      id = R.id.view_horizontal_one;
      View viewHorizontalOne = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalOne == null) {
        break missingId;
      }

      id = R.id.view_horizontal_three;
      View viewHorizontalThree = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalThree == null) {
        break missingId;
      }

      id = R.id.view_horizontal_two;
      View viewHorizontalTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalTwo == null) {
        break missingId;
      }

      id = R.id.view_no_data_cover;
      View viewNoDataCover = ViewBindings.findChildViewById(rootView, id);
      if (viewNoDataCover == null) {
        break missingId;
      }

      // The root's type is not checked until this cast, so a root of another type passes every
      // lookup and then fails here with ClassCastException.
      return new DviewNoDataLayoutBinding((RelativeLayout) rootView, ivErrorRefresh, ivNodataBack,
          ivNodataDownload, ivNodataShare, llChapterOne, llRatingsRoot, llRefresh,
          nodataProgressbar, rlTitle, tvErrorRefresh, tvNodataTitle, viewHorizontalOne,
          viewHorizontalThree, viewHorizontalTwo, viewNoDataCover);
    }
    // The local string can share the label's name because Java keeps labels and variables apart.
    // getResourceName gives a name of the form package:id/entry for the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
