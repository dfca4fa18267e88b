/*
 * Binds one row of the used-bonus list: four TextViews for amount, time, manga name and a payment
 * brief under a RelativeLayout root. The inflate overloads create the row and call bind. bind
 * resolves the four ids in a fixed order. Only when every one is found does it construct the
 * holder, so returned fields are never null.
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

public final class ActivityPayBonusUsedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGetTime;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvPayBrief;

  private ActivityPayBonusUsedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvGetTime, @NonNull TextView tvMangaName,
      @NonNull TextView tvPayBrief) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvGetTime = tvGetTime;
    this.tvMangaName = tvMangaName;
    this.tvPayBrief = tvPayBrief;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBonusUsedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent for layout params but is told not to attach. The explicit addView
   * then runs only for attachToParent true, which makes a null parent in that case fail with
   * NullPointerException.
   */
  @NonNull
  public static ActivityPayBonusUsedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_bonus_used_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBonusUsedItemBinding bind(@NonNull View rootView) {
    // The last id looked up is reported when a required view is missing.
    int id;
    // Lookups go amount, time, name, brief. A row lacking only tv_pay_brief passes three checks
    // and exits with id set to R.id.tv_pay_brief, so that is the name in the message.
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

      id = R.id.tv_pay_brief;
      TextView tvPayBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBrief == null) {
        break missingId;
      }

      // A RelativeLayout root is required; another root type throws ClassCastException after all
      // four lookups have succeeded.
      return new ActivityPayBonusUsedItemBinding((RelativeLayout) rootView, tvAmount, tvGetTime,
          tvMangaName, tvPayBrief);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
