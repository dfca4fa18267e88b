/*
 * Wraps an inflated layout whose LinearLayout root holds eight descendant views, an ImageView, a
 * ProgressBar and six TextViews, and exposes them as typed final fields. Both inflate overloads
 * inflate the layout and pass the tree to bind. bind checks the eight IDs in a fixed order and
 * throws a NullPointerException naming the first one absent. A returned instance therefore never
 * holds a null field, and its fields never change after construction.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ViewRBottomInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBatteryCharge;

  @NonNull
  public final ProgressBar pbBatteryInfo;

  @NonNull
  public final TextView tvBatteryInfo;

  @NonNull
  public final TextView tvProgressInfo;

  @NonNull
  public final TextView tvSectionInfo;

  @NonNull
  public final TextView tvTimeInfo;

  @NonNull
  public final TextView tvTotalMemoryInfo;

  @NonNull
  public final TextView tvWifiInfo;

  /**
   * Private; bind calls it only after all eight lookups succeed.
   */
  private ViewRBottomInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBatteryCharge, @NonNull ProgressBar pbBatteryInfo,
      @NonNull TextView tvBatteryInfo, @NonNull TextView tvProgressInfo,
      @NonNull TextView tvSectionInfo, @NonNull TextView tvTimeInfo,
      @NonNull TextView tvTotalMemoryInfo, @NonNull TextView tvWifiInfo) {
    this.rootView = rootView;
    this.ivBatteryCharge = ivBatteryCharge;
    this.pbBatteryInfo = pbBatteryInfo;
    this.tvBatteryInfo = tvBatteryInfo;
    this.tvProgressInfo = tvProgressInfo;
    this.tvSectionInfo = tvSectionInfo;
    this.tvTimeInfo = tvTimeInfo;
    this.tvTotalMemoryInfo = tvTotalMemoryInfo;
    this.tvWifiInfo = tvWifiInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRBottomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root itself rather than parent; attachment is
    // done by hand below, where attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_r_bottom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRBottomInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still naming it, so the lookups after it are skipped.
    missingId: {
      id = R.id.iv_battery_charge;
      ImageView ivBatteryCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryCharge == null) {
        break missingId;
      }

      id = R.id.pb_battery_info;
      // The found view is cast to ProgressBar on assignment; a view with this ID but another class
      // throws ClassCastException rather than the missing-view error.
      ProgressBar pbBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (pbBatteryInfo == null) {
        break missingId;
      }

      id = R.id.tv_battery_info;
      TextView tvBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryInfo == null) {
        break missingId;
      }

      id = R.id.tv_progress_info;
      TextView tvProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressInfo == null) {
        break missingId;
      }

      id = R.id.tv_section_info;
      TextView tvSectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionInfo == null) {
        break missingId;
      }

      id = R.id.tv_time_info;
      TextView tvTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      id = R.id.tv_total_memory_info;
      TextView tvTotalMemoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMemoryInfo == null) {
        break missingId;
      }

      id = R.id.tv_wifi_info;
      TextView tvWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiInfo == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a LinearLayout throws ClassCastException only
      // after all eight lookups have passed.
      return new ViewRBottomInfoBinding((LinearLayout) rootView, ivBatteryCharge, pbBatteryInfo,
          tvBatteryInfo, tvProgressInfo, tvSectionInfo, tvTimeInfo, tvTotalMemoryInfo, tvWifiInfo);
    }
    // For example, with tv_time_info absent, the first five lookups pass and id holds
    // R.id.tv_time_info when its name is fetched for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
