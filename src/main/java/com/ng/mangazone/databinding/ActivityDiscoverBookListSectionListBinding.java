/*
 * Holds typed references to the LinearLayout root, the RecyclerView and the SmartRefreshLayout of
 * the activity_discover_book_list_section_list layout. Both inflate overloads end in bind, which
 * looks up each child once by ID. After that the object only hands out the stored views.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDiscoverBookListSectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerRankList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityDiscoverBookListSectionListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerRankList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerRankList = recyclerRankList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverBookListSectionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverBookListSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned View is the layout root and not
    // the parent. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_discover_book_list_section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverBookListSectionListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the ID it searched for, so the
    // exception names the first missing view. For example, if only refreshLayout is absent, the
    // message ends in a name like package:id/refreshLayout.
    missingId: {
      id = R.id.recycler_rank_list;
      RecyclerView recyclerRankList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRankList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityDiscoverBookListSectionListBinding((LinearLayout) rootView,
          recyclerRankList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
