/*
 * Gives typed access to a RelativeLayout-rooted screen section holding two LinearLayouts, a
 * RecyclerView, a SmartRefreshLayout and two TextViews. The inflate overloads create the view tree
 * and pass its root to bind. bind resolves all six children by id and throws if any is absent. The
 * returned object is immutable, so callers configure the list, refresh container and text views
 * through its fields.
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

public final class FragmentPayTransactionDetailBonusBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomRoot;

  @NonNull
  public final LinearLayout llNoDataView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBonusExpired;

  @NonNull
  public final TextView tvBonusUsed;

  /**
   * Private; bind is the only place that builds an instance, and it does so only once all six
   * views have been found.
   */
  private FragmentPayTransactionDetailBonusBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomRoot, @NonNull LinearLayout llNoDataView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvBonusExpired, @NonNull TextView tvBonusUsed) {
    this.rootView = rootView;
    this.llBottomRoot = llBottomRoot;
    this.llNoDataView = llNoDataView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvBonusExpired = tvBonusExpired;
    this.tvBonusUsed = tvBonusUsed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayTransactionDetailBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the inflated root free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayTransactionDetailBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the root take layout params sized for
    // that parent. The explicit addView below then does the attaching, so bind still receives the
    // layout root itself.
    View root = inflater.inflate(R.layout.fragment_pay_transaction_detail_bonus, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayTransactionDetailBonusBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id pointing at
    // the child that was not found.
    missingId: {
      id = R.id.ll_bottom_root;
      LinearLayout llBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRoot == null) {
        break missingId;
      }

      id = R.id.ll_no_data_view;
      LinearLayout llNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataView == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id and refreshLayout are camelCase entries and
      // must match the layout file exactly as written.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Typed as SmartRefreshLayout from the com.scwang library, so the layout must declare that
      // exact widget class under this id for the lookup's result to fit this variable.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_bonus_expired;
      TextView tvBonusExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusExpired == null) {
        break missingId;
      }

      id = R.id.tv_bonus_used;
      TextView tvBonusUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusUsed == null) {
        break missingId;
      }

      // All six children exist at this point. The root must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new FragmentPayTransactionDetailBonusBinding((RelativeLayout) rootView, llBottomRoot,
          llNoDataView, recyclerView, refreshLayout, tvBonusExpired, tvBonusUsed);
    }
    // For example, if ll_bottom_root is missing, id still holds R.id.ll_bottom_root, and its
    // package:type/entry name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
