/*
 * Binds one row of the expired-bonus list: three TextViews for amount, time and manga name under a
 * RelativeLayout root. Both inflate overloads build the row and pass it to bind. bind looks the
 * views up by id and either returns a fully populated holder or throws, naming the first missing
 * id.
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

public final class ActivityPayBonusExpiredItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGetTime;

  @NonNull
  public final TextView tvMangaName;

  private ActivityPayBonusExpiredItemBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityPayBonusExpiredItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated with parent for layout params but left unattached, and it is added only
   * when attachToParent is true. Calling with attachToParent true and a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityPayBonusExpiredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_bonus_expired_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBonusExpiredItemBinding bind(@NonNull View rootView) {
    // The last id looked up is reported when a required view is missing.
    int id;
    // Checks run amount, time, name. If tv_amount and tv_manga_name were both absent, only
    // tv_amount would be reported, because the block exits at the first null.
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

      // This binding expects a RelativeLayout root; a row whose root is another view type throws
      // ClassCastException here.
      return new ActivityPayBonusExpiredItemBinding((RelativeLayout) rootView, tvAmount, tvGetTime,
          tvMangaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
