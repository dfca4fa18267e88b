/*
 * Binds the fragment_notification_like layout into typed final fields: a LinearLayout root holding
 * an empty-state LinearLayout, a RecyclerView and a SmartRefreshLayout. Both inflate overloads end
 * in bind. bind resolves each child by id under the root and builds the binding only when all
 * three exist. Otherwise it throws, naming the first id it failed to find.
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

public final class FragmentNotificationLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerPriseList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentNotificationLikeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView recyclerPriseList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.recyclerPriseList = recyclerPriseList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only provides layout params. Attaching is done by
    // hand next, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_notification_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationLikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the checks decides which id is reported. For example, if ll_no_data resolves
    // but recycler_prise_list does not, id is left at R.id.recycler_prise_list, and refreshLayout
    // is never looked up.
    missingId: {
      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.recycler_prise_list;
      RecyclerView recyclerPriseList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPriseList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown
      // here.
      return new FragmentNotificationLikeBinding((LinearLayout) rootView, llNoData,
          recyclerPriseList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
