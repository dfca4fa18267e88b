/*
 * Gives typed access to the latest-updates layout, with a RelativeLayout root and a
 * SmartRefreshLayout from an outside library among its children. Both inflate overloads end in
 * bind, which finds five children by id, casts the root and hands all of them to the private
 * constructor. If any lookup fails, no binding is built. rlLastRoot and getRoot return the same
 * root object.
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

public final class FragmentDiscoverLatestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLatestSort;

  @NonNull
  public final RecyclerView recyclerDiscoverLatest;

  /**
   * Typed as the library's SmartRefreshLayout. The view found under refreshLayout must be that
   * class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout rlLastRoot;

  @NonNull
  public final TextView tvLastUpdateNumber;

  @NonNull
  public final TextView tvLatestSortByContent;

  private FragmentDiscoverLatestBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLatestSort, @NonNull RecyclerView recyclerDiscoverLatest,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlLastRoot,
      @NonNull TextView tvLastUpdateNumber, @NonNull TextView tvLatestSortByContent) {
    this.rootView = rootView;
    this.llLatestSort = llLatestSort;
    this.recyclerDiscoverLatest = recyclerDiscoverLatest;
    this.refreshLayout = refreshLayout;
    this.rlLastRoot = rlLastRoot;
    this.tvLastUpdateNumber = tvLastUpdateNumber;
    this.tvLatestSortByContent = tvLatestSortByContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach keeps its layout params without
    // adding the view. The manual addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_discover_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverLatestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // The order of lookups decides which id is reported. For example, with both the recycler and
    // the refresh layout missing, only recycler_discover_latest appears in the message.
    missingId: {
      id = R.id.ll_latest_sort;
      LinearLayout llLatestSort = ViewBindings.findChildViewById(rootView, id);
      if (llLatestSort == null) {
        break missingId;
      }

      id = R.id.recycler_discover_latest;
      RecyclerView recyclerDiscoverLatest = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDiscoverLatest == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The id name refreshLayout is camel case, unlike the other ids. It must match the layout's
      // id exactly.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast comes after three successful lookups. A wrong root type is therefore only noticed
      // once those views are found.
      RelativeLayout rlLastRoot = (RelativeLayout) rootView;

      id = R.id.tv_last_update_number;
      TextView tvLastUpdateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateNumber == null) {
        break missingId;
      }

      id = R.id.tv_latest_sort_by_content;
      TextView tvLatestSortByContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestSortByContent == null) {
        break missingId;
      }

      return new FragmentDiscoverLatestBinding((RelativeLayout) rootView, llLatestSort,
          recyclerDiscoverLatest, refreshLayout, rlLastRoot, tvLastUpdateNumber,
          tvLatestSortByContent);
    }
    // Turns the last id tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
