/*
 * Wraps a layout whose root is a RelativeLayout and exposes six of its child views as final
 * fields: five TextViews and one plain View. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and either builds the holder or throws, naming the first id it
 * could not find. After construction nothing in the object changes, so callers just read the
 * fields or getRoot.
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

public final class FragmentPayExpiredCouponItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than as a bare View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvGetTime;

  @NonNull
  public final TextView tvGetTimeDescribe;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvReadingCouponCount;

  @NonNull
  public final View viewHorizontalLine;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private FragmentPayExpiredCouponItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBrief, @NonNull TextView tvGetTime,
      @NonNull TextView tvGetTimeDescribe, @NonNull TextView tvMangaName,
      @NonNull TextView tvReadingCouponCount, @NonNull View viewHorizontalLine) {
    this.rootView = rootView;
    this.tvBrief = tvBrief;
    this.tvGetTime = tvGetTime;
    this.tvGetTimeDescribe = tvGetTimeDescribe;
    this.tvMangaName = tvMangaName;
    this.tvReadingCouponCount = tvReadingCouponCount;
    this.viewHorizontalLine = viewHorizontalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayExpiredCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayExpiredCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attach set to false so the inflater can build the root's layout
    // params from it. Attaching is then done by hand below, which keeps root as the layout's own
    // view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pay_expired_coupon_item, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayExpiredCouponItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error code
    // after it, with id still holding the id that failed.
    missingId: {
      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_get_time;
      TextView tvGetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = R.id.tv_get_time_describe;
      TextView tvGetTimeDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTimeDescribe == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaName == null) {
        break missingId;
      }

      id = R.id.tv_reading_coupon_count;
      TextView tvReadingCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingCouponCount == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPayExpiredCouponItemBinding((RelativeLayout) rootView, tvBrief, tvGetTime,
          tvGetTimeDescribe, tvMangaName, tvReadingCouponCount, viewHorizontalLine);
    }
    // Example: if tv_brief is found but tv_get_time is not, id was last set to R.id.tv_get_time,
    // so the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
