/*
 * Binds a RelativeLayout-rooted row layout with three TextViews to final fields. Inflating and
 * binding share one path that ends in bind. bind returns a full holder or throws
 * NullPointerException naming the first child it could not find.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class FragmentPayTransactionDetailBonusItemBinding implements ViewBinding {
  /**
   * Private and non-null; callers reach it only via getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGetTime;

  @NonNull
  public final TextView tvMangaName;

  /**
   * Called only from bind once all three lookups have succeeded.
   */
  private FragmentPayTransactionDetailBonusItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvGetTime, @NonNull TextView tvMangaName) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvGetTime = tvGetTime;
    this.tvMangaName = tvMangaName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayTransactionDetailBonusItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayTransactionDetailBonusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. Attaching happens by hand
    // below so that bind gets the row's own root view.
    View root = inflater.inflate(R.layout.fragment_pay_transaction_detail_bonus_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayTransactionDetailBonusItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // The three lookups run in the order tv_amount, tv_get_time, tv_manga_name, and the first null
    // one stops the search.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_get_time;
      TextView tvGetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException.
      return new FragmentPayTransactionDetailBonusItemBinding((RelativeLayout) rootView, tvAmount,
          tvGetTime, tvMangaName);
    }
    // Example: with tv_amount present and tv_get_time absent, id is R.id.tv_get_time, and its
    // package:type/entry name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
