/*
 * Holds typed references to the views of the activity_discover_search layout: a root LinearLayout
 * plus fifteen descendant views, among them an EditText, two RecyclerViews, a SmartRefreshLayout
 * and two CustomFlowLayouts. Callers either use inflate, which always ends in bind, or pass an
 * already inflated tree straight to bind. bind looks up every required view by id in a fixed order
 * and throws on the first absent one. Because the private constructor is reached only from bind
 * after all checks pass, a binding never holds a null field, and its references never change after
 * construction.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.ng.mangazone.widget.CustomFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDiscoverSearchBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that type; getRoot returns this
   * same object, so no cast is needed by callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDiscoverSearch;

  @NonNull
  public final ImageView ivDeleteSearchHistory;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final LinearLayout llFlowLayoutRoot;

  @NonNull
  public final LinearLayout llListLayout;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerDiscoverKeyword;

  @NonNull
  public final RecyclerView recyclerDiscoverSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRecentRoot;

  @NonNull
  public final CustomFlowLayout searchRecentFlowLayout;

  @NonNull
  public final CustomFlowLayout searchTrendingFlowLayout;

  @NonNull
  public final TextView tvDiscoverRightButton;

  @NonNull
  public final TextView tvDiscoverSearchTotal;

  @NonNull
  public final View viewLine;

  /**
   * Several parameters share a type (three LinearLayouts, two ImageViews, two RecyclerViews, two
   * CustomFlowLayouts, two TextViews), so the argument order in bind must match this list exactly;
   * a swap would still compile but wire the wrong views to the fields.
   */
  private ActivityDiscoverSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDiscoverSearch, @NonNull ImageView ivDeleteSearchHistory,
      @NonNull ImageView ivSearchDelete, @NonNull LinearLayout llFlowLayoutRoot,
      @NonNull LinearLayout llListLayout, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView recyclerDiscoverKeyword, @NonNull RecyclerView recyclerDiscoverSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlRecentRoot,
      @NonNull CustomFlowLayout searchRecentFlowLayout,
      @NonNull CustomFlowLayout searchTrendingFlowLayout,
      @NonNull TextView tvDiscoverRightButton, @NonNull TextView tvDiscoverSearchTotal,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etDiscoverSearch = etDiscoverSearch;
    this.ivDeleteSearchHistory = ivDeleteSearchHistory;
    this.ivSearchDelete = ivSearchDelete;
    this.llFlowLayoutRoot = llFlowLayoutRoot;
    this.llListLayout = llListLayout;
    this.llNoData = llNoData;
    this.recyclerDiscoverKeyword = recyclerDiscoverKeyword;
    this.recyclerDiscoverSearch = recyclerDiscoverSearch;
    this.refreshLayout = refreshLayout;
    this.rlRecentRoot = rlRecentRoot;
    this.searchRecentFlowLayout = searchRecentFlowLayout;
    this.searchTrendingFlowLayout = searchTrendingFlowLayout;
    this.tvDiscoverRightButton = tvDiscoverRightButton;
    this.tvDiscoverSearchTotal = tvDiscoverSearchTotal;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the returned root has no parent, and the caller must
   * place getRoot() into a window or container itself.
   */
  @NonNull
  public static ActivityDiscoverSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated view itself rather
    // than the parent; a given parent still supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_discover_search, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that contains these ids, not only one built by inflate; the root must be
   * a LinearLayout, otherwise the cast in the return throws ClassCastException, which happens only
   * after all fifteen lookups have succeeded.
   */
  @NonNull
  public static ActivityDiscoverSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block is the single failure path: each null check breaks out past the return,
    // and control falls through to the throw with id still holding the id that failed.
    missingId: {
      id = R.id.et_discover_search;
      // findChildViewById searches the root's descendants, not the root itself, and the assignment
      // to a typed local fails with ClassCastException if the found view has another class.
      EditText etDiscoverSearch = ViewBindings.findChildViewById(rootView, id);
      if (etDiscoverSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete_search_history;
      ImageView ivDeleteSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSearchHistory == null) {
        break missingId;
      }

      id = R.id.iv_search_delete;
      ImageView ivSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDelete == null) {
        break missingId;
      }

      id = R.id.ll_flow_layout_root;
      LinearLayout llFlowLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (llFlowLayoutRoot == null) {
        break missingId;
      }

      id = R.id.ll_list_layout;
      LinearLayout llListLayout = ViewBindings.findChildViewById(rootView, id);
      if (llListLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.recycler_discover_Keyword;
      RecyclerView recyclerDiscoverKeyword = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDiscoverKeyword == null) {
        break missingId;
      }

      id = R.id.recycler_discover_search;
      RecyclerView recyclerDiscoverSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDiscoverSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_recent_root;
      RelativeLayout rlRecentRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRecentRoot == null) {
        break missingId;
      }

      id = R.id.search_recent_flow_layout;
      CustomFlowLayout searchRecentFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRecentFlowLayout == null) {
        break missingId;
      }

      id = R.id.search_trending_flow_layout;
      CustomFlowLayout searchTrendingFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTrendingFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_discover_right_button;
      TextView tvDiscoverRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverRightButton == null) {
        break missingId;
      }

      id = R.id.tv_discover_search_total;
      TextView tvDiscoverSearchTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverSearchTotal == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityDiscoverSearchBinding((LinearLayout) rootView, etDiscoverSearch,
          ivDeleteSearchHistory, ivSearchDelete, llFlowLayoutRoot, llListLayout, llNoData,
          recyclerDiscoverKeyword, recyclerDiscoverSearch, refreshLayout, rlRecentRoot,
          searchRecentFlowLayout, searchTrendingFlowLayout, tvDiscoverRightButton,
          tvDiscoverSearchTotal, viewLine);
    }
    // Worked example: if et_discover_search and iv_delete_search_history are found but
    // iv_search_delete is absent, id still equals R.id.iv_search_delete, and getResourceName turns
    // it into a package:type/entry name ending in iv_search_delete for the message. Only the first
    // absent view in lookup order is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
