/*
 * Binds a RelativeLayout-rooted layout with a LinearLayout, a RecyclerView and a
 * SmartRefreshLayout to final fields. The inflate overloads create the view tree and pass its root
 * into bind. bind resolves the three children in order and returns an unchanging holder, or throws
 * NullPointerException naming the first id it could not find.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPayTransactionDetailIncomeBinding implements ViewBinding {
  /**
   * Kept private and returned as a RelativeLayout by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoDataView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; bind is the only caller and passes only views it has found, so the fields are never
   * null.
   */
  private FragmentPayTransactionDetailIncomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNoDataView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llNoDataView = llNoDataView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayTransactionDetailIncomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayTransactionDetailIncomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even if a parent exists. The parent sets the root's layout params, and
    // the addView below attaches it while keeping root as the layout's own view for bind.
    View root = inflater.inflate(R.layout.fragment_pay_transaction_detail_income, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayTransactionDetailIncomeBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Each step records its id before looking it up, so a break leaves id naming the child that
    // was not found.
    missingId: {
      id = R.id.ll_no_data_view;
      LinearLayout llNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The view under refreshLayout must be a com.scwang SmartRefreshLayout for the assignment to
      // this variable to fit.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All three children were found; the root must also be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new FragmentPayTransactionDetailIncomeBinding((RelativeLayout) rootView, llNoDataView,
          recyclerView, refreshLayout);
    }
    // Example: if recyclerView is the first id not found, id still equals R.id.recyclerView, and
    // its package:type/entry name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
