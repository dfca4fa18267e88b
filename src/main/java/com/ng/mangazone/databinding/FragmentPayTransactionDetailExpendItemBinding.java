/*
 * Holds typed references to a RelativeLayout-rooted row with four TextViews. The row can be
 * inflated fresh or an existing view can be bound. Each path ends in bind, which checks all four
 * ids in a fixed order and either returns an unchanging holder or throws NullPointerException with
 * the resource name of the first missing one.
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

public final class FragmentPayTransactionDetailExpendItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvPayBrief;

  @NonNull
  public final TextView tvPayTime;

  /**
   * Only bind constructs this, after confirming all four TextViews exist.
   */
  private FragmentPayTransactionDetailExpendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvMangaName, @NonNull TextView tvPayBrief,
      @NonNull TextView tvPayTime) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvMangaName = tvMangaName;
    this.tvPayBrief = tvPayBrief;
    this.tvPayTime = tvPayTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayTransactionDetailExpendItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates free-standing, with no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayTransactionDetailExpendItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point, because attach stays false. The
    // optional addView below attaches the row so bind receives the row's own root.
    View root = inflater.inflate(R.layout.fragment_pay_transaction_detail_expend_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayTransactionDetailExpendItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // The order tv_amount, tv_manga_name, tv_pay_brief, tv_pay_time decides which id is reported
    // if several are missing: the earliest absent one wins.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaName == null) {
        break missingId;
      }

      id = R.id.tv_pay_brief;
      TextView tvPayBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBrief == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new FragmentPayTransactionDetailExpendItemBinding((RelativeLayout) rootView, tvAmount,
          tvMangaName, tvPayBrief, tvPayTime);
    }
    // Example: with tv_amount and tv_manga_name present but tv_pay_brief absent, id holds
    // R.id.tv_pay_brief, and its package:type/entry name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
