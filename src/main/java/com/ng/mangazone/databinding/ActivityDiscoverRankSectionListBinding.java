/*
 * Holds typed references to the activity_discover_rank_section_list layout: a LinearLayout root, a
 * RecyclerView, a SmartRefreshLayout and a count TextView. Both inflate overloads end in bind.
 * bind finds the three children by ID and passes them to the private constructor only when all of
 * them exist.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDiscoverRankSectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerRankList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvRankListCount;

  private ActivityDiscoverRankSectionListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerRankList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvRankListCount) {
    this.rootView = rootView;
    this.recyclerRankList = recyclerRankList;
    this.refreshLayout = refreshLayout;
    this.tvRankListCount = tvRankListCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverRankSectionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverRankSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent here only supplies layout params. It receives the view through addView only when
    // attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_discover_rank_section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverRankSectionListBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id unchanged, so the message names that child. The lookups
    // run recycler_rank_list, refreshLayout, tv_rank_list_count, and only the first absent one is
    // reported.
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

      id = R.id.tv_rank_list_count;
      TextView tvRankListCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRankListCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all the lookups
      // have passed.
      return new ActivityDiscoverRankSectionListBinding((LinearLayout) rootView, recyclerRankList,
          refreshLayout, tvRankListCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus a name of the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
