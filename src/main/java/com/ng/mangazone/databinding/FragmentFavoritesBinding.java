/*
 * Wraps the views of the fragment_favorites layout in one object whose public final fields give
 * typed access to them. Both inflate overloads inflate the layout and delegate to bind, and bind
 * can also be called directly on a root inflated elsewhere. bind resolves fifteen children by id
 * in declaration order and stops at the first that is absent, reporting it by resource name in a
 * NullPointerException. The sixteenth public field, llFragmentFavoritesRoot, is the root itself. A
 * binding therefore exists only when every listed view is present, and its fields never change
 * afterwards.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  /**
   * Same object as llFragmentFavoritesRoot; getRoot is the ViewBinding way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivFavoritesEdit;

  @NonNull
  public final ImageView ivFavoritesFilter;

  @NonNull
  public final LinearLayout llFilterRoot;

  @NonNull
  public final LinearLayout llFragmentFavoritesRoot;

  @NonNull
  public final LinearLayout llNoDataView;

  @NonNull
  public final LinearLayout llSortBy;

  /**
   * Unlike the ListView on the download screen, this list is a RecyclerView, so it takes a
   * RecyclerView adapter rather than a ListAdapter.
   */
  @NonNull
  public final RecyclerView recyclerFavorites;

  @NonNull
  public final RelativeLayout rlFragmentFavoritesBottom;

  @NonNull
  public final RelativeLayout rlTitleRoot;

  @NonNull
  public final TextView tvFavoritesCount;

  @NonNull
  public final TextView tvFavoritesFilterStatus;

  @NonNull
  public final TextView tvFavoritesSelectAll;

  @NonNull
  public final TextView tvFavoritesUnFavorites;

  @NonNull
  public final TextView tvSortByName;

  @NonNull
  public final View viewFragmentFavoritesLine;

  /**
   * Parameter order mirrors the field order and must match the call in bind exactly. Several
   * neighbouring parameters share a type, so a swap would still compile yet wire up the wrong
   * view.
   */
  private FragmentFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivFavoritesEdit,
      @NonNull ImageView ivFavoritesFilter, @NonNull LinearLayout llFilterRoot,
      @NonNull LinearLayout llFragmentFavoritesRoot, @NonNull LinearLayout llNoDataView,
      @NonNull LinearLayout llSortBy, @NonNull RecyclerView recyclerFavorites,
      @NonNull RelativeLayout rlFragmentFavoritesBottom, @NonNull RelativeLayout rlTitleRoot,
      @NonNull TextView tvFavoritesCount, @NonNull TextView tvFavoritesFilterStatus,
      @NonNull TextView tvFavoritesSelectAll, @NonNull TextView tvFavoritesUnFavorites,
      @NonNull TextView tvSortByName, @NonNull View viewFragmentFavoritesLine) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.ivFavoritesEdit = ivFavoritesEdit;
    this.ivFavoritesFilter = ivFavoritesFilter;
    this.llFilterRoot = llFilterRoot;
    this.llFragmentFavoritesRoot = llFragmentFavoritesRoot;
    this.llNoDataView = llNoDataView;
    this.llSortBy = llSortBy;
    this.recyclerFavorites = recyclerFavorites;
    this.rlFragmentFavoritesBottom = rlFragmentFavoritesBottom;
    this.rlTitleRoot = rlTitleRoot;
    this.tvFavoritesCount = tvFavoritesCount;
    this.tvFavoritesFilterStatus = tvFavoritesFilterStatus;
    this.tvFavoritesSelectAll = tvFavoritesSelectAll;
    this.tvFavoritesUnFavorites = tvFavoritesUnFavorites;
    this.tvSortByName = tvSortByName;
    this.viewFragmentFavoritesLine = viewFragmentFavoritesLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: the root gets no layout params from a
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true the view is added with
    // addView below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and its id is reported below.
    int id;
    missingId: {
      // Lookups run in field order and id is set before each one, so the first absent child
      // decides the reported id. For example, if both ll_sort_by and tv_sort_by_name are missing,
      // only ll_sort_by is named, because the block is left at that check.
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_favorites_edit;
      ImageView ivFavoritesEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoritesEdit == null) {
        break missingId;
      }

      id = R.id.iv_favorites_filter;
      ImageView ivFavoritesFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoritesFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_root;
      LinearLayout llFilterRoot = ViewBindings.findChildViewById(rootView, id);
      if (llFilterRoot == null) {
        break missingId;
      }

      // There is no separate lookup because this field is the root itself; the cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      LinearLayout llFragmentFavoritesRoot = (LinearLayout) rootView;

      id = R.id.ll_no_data_view;
      LinearLayout llNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataView == null) {
        break missingId;
      }

      id = R.id.ll_sort_by;
      LinearLayout llSortBy = ViewBindings.findChildViewById(rootView, id);
      if (llSortBy == null) {
        break missingId;
      }

      id = R.id.recycler_favorites;
      // The lookup result is assigned straight to a RecyclerView variable, so a view with this id
      // but of another type fails with ClassCastException rather than the missing-view error.
      RecyclerView recyclerFavorites = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFavorites == null) {
        break missingId;
      }

      id = R.id.rl_fragment_favorites_bottom;
      RelativeLayout rlFragmentFavoritesBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentFavoritesBottom == null) {
        break missingId;
      }

      id = R.id.rl_title_root;
      RelativeLayout rlTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleRoot == null) {
        break missingId;
      }

      id = R.id.tv_favorites_count;
      TextView tvFavoritesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoritesCount == null) {
        break missingId;
      }

      id = R.id.tv_favorites_filter_status;
      TextView tvFavoritesFilterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoritesFilterStatus == null) {
        break missingId;
      }

      id = R.id.tv_favorites_select_all;
      TextView tvFavoritesSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoritesSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_favorites_un_favorites;
      TextView tvFavoritesUnFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoritesUnFavorites == null) {
        break missingId;
      }

      id = R.id.tv_sort_by_name;
      TextView tvSortByName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByName == null) {
        break missingId;
      }

      id = R.id.view_fragment_favorites_line;
      View viewFragmentFavoritesLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFragmentFavoritesLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is passed twice, once as
      // rootView and once as llFragmentFavoritesRoot.
      return new FragmentFavoritesBinding((LinearLayout) rootView, flAdContainer, ivFavoritesEdit,
          ivFavoritesFilter, llFilterRoot, llFragmentFavoritesRoot, llNoDataView, llSortBy,
          recyclerFavorites, rlFragmentFavoritesBottom, rlTitleRoot, tvFavoritesCount,
          tvFavoritesFilterStatus, tvFavoritesSelectAll, tvFavoritesUnFavorites, tvSortByName,
          viewFragmentFavoritesLine);
    }
    // The message carries the full resource name rather than the numeric id, for example a name
    // ending in id/ll_sort_by when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
