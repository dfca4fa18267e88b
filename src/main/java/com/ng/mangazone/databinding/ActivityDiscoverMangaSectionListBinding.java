/*
 * Holds typed references to the activity_discover_manga_section_list layout: a RelativeLayout
 * root, a sort LinearLayout, a RecyclerView, a SmartRefreshLayout, and count and sort TextViews.
 * Callers go through inflate or bind. bind checks five children by ID and exposes them together
 * with the root, so every public field is non-null once an instance exists.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDiscoverMangaSectionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMangaListSort;

  @NonNull
  public final RecyclerView recyclerMangaList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Refers to the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMangaListRoot;

  @NonNull
  public final TextView tvMangaListCount;

  @NonNull
  public final TextView tvMangaListSort;

  private ActivityDiscoverMangaSectionListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMangaListSort, @NonNull RecyclerView recyclerMangaList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlMangaListRoot,
      @NonNull TextView tvMangaListCount, @NonNull TextView tvMangaListSort) {
    this.rootView = rootView;
    this.llMangaListSort = llMangaListSort;
    this.recyclerMangaList = recyclerMangaList;
    this.refreshLayout = refreshLayout;
    this.rlMangaListRoot = rlMangaListRoot;
    this.tvMangaListCount = tvMangaListCount;
    this.tvMangaListSort = tvMangaListSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverMangaSectionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverMangaSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation use its layout params, while attachToRoot false keeps the
    // returned View as the layout root. The parent receives the view only when attachToParent is
    // true, and in that case it must not be null.
    View root = inflater.inflate(R.layout.activity_discover_manga_section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverMangaSectionListBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id still set to the ID just searched. The
    // NullPointerException below then names the first missing view, checked in the order
    // ll_manga_list_sort, recycler_manga_list, refreshLayout, tv_manga_list_count,
    // tv_manga_list_sort.
    missingId: {
      id = R.id.ll_manga_list_sort;
      LinearLayout llMangaListSort = ViewBindings.findChildViewById(rootView, id);
      if (llMangaListSort == null) {
        break missingId;
      }

      id = R.id.recycler_manga_list;
      RecyclerView recyclerMangaList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMangaList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is not looked up, since findChildViewById only searches children. A root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlMangaListRoot = (RelativeLayout) rootView;

      id = R.id.tv_manga_list_count;
      TextView tvMangaListCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaListCount == null) {
        break missingId;
      }

      id = R.id.tv_manga_list_sort;
      TextView tvMangaListSort = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaListSort == null) {
        break missingId;
      }

      return new ActivityDiscoverMangaSectionListBinding((RelativeLayout) rootView, llMangaListSort,
          recyclerMangaList, refreshLayout, rlMangaListRoot, tvMangaListCount, tvMangaListSort);
    }
    // getResourceName returns a name of the form package:type/entry, for example
    // package:id/tv_manga_list_count if that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
