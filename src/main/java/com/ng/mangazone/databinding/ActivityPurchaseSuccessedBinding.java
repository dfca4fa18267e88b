/*
 * Binds the activity_purchase_successed layout to two typed fields, a container and a text view,
 * plus the root. inflate builds the view tree and delegates to bind. bind finds each child by id
 * and throws if one is absent, so a returned instance always holds both views.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ActivityPurchaseSuccessedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found anywhere below the root by id, not only among its direct children.
   */
  @NonNull
  public final LinearLayout llBalanceRoot;

  @NonNull
  public final TextView tvContinueToBuyChapters;

  private ActivityPurchaseSuccessedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBalanceRoot, @NonNull TextView tvContinueToBuyChapters) {
    this.rootView = rootView;
    this.llBalanceRoot = llBalanceRoot;
    this.tvContinueToBuyChapters = tvContinueToBuyChapters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseSuccessedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseSuccessedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; parent is still passed so its layout
    // params apply, and the manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchase_successed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseSuccessedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the id of that view can be reported.
    int id;
    missingId: {
      id = R.id.ll_balance_root;
      LinearLayout llBalanceRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceRoot == null) {
        break missingId;
      }

      id = R.id.tv_continue_to_buy_Chapters;
      TextView tvContinueToBuyChapters = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueToBuyChapters == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root has another type fails here
      // with a ClassCastException even when both children exist.
      return new ActivityPurchaseSuccessedBinding((LinearLayout) rootView, llBalanceRoot,
          tvContinueToBuyChapters);
    }
    // Example: if ll_balance_root exists but tv_continue_to_buy_Chapters does not, the second
    // assignment to id has already run, so that second entry is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
