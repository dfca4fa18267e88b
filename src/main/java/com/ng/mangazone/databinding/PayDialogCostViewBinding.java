/*
 * Inflates the pay_dialog_cost_view layout and binds its four text views to final fields on a
 * LinearLayout root. Calling inflate or bind directly yields the same checked binding, and bind
 * rejects any view tree that lacks one of the four ids.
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

public final class PayDialogCostViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurCost;

  @NonNull
  public final TextView tvOriginalCost;

  @NonNull
  public final TextView tvPayInfo;

  @NonNull
  public final TextView tvWholePayCount;

  private PayDialogCostViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCurCost,
      @NonNull TextView tvOriginalCost, @NonNull TextView tvPayInfo,
      @NonNull TextView tvWholePayCount) {
    this.rootView = rootView;
    this.tvCurCost = tvCurCost;
    this.tvOriginalCost = tvOriginalCost;
    this.tvPayInfo = tvPayInfo;
    this.tvWholePayCount = tvWholePayCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogCostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogCostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; only the explicit addView below does, so the
    // view is added at most once. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.pay_dialog_cost_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogCostViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup: the first null breaks out with
    // id still set to that view's id. The four lookups run in field order, so a layout missing
    // both tv_pay_info and tv_whole_pay_count reports tv_pay_info.
    missingId: {
      id = R.id.tv_cur_cost;
      TextView tvCurCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCurCost == null) {
        break missingId;
      }

      id = R.id.tv_original_cost;
      TextView tvOriginalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalCost == null) {
        break missingId;
      }

      id = R.id.tv_pay_info;
      TextView tvPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfo == null) {
        break missingId;
      }

      id = R.id.tv_whole_pay_count;
      TextView tvWholePayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWholePayCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new PayDialogCostViewBinding((LinearLayout) rootView, tvCurCost, tvOriginalCost,
          tvPayInfo, tvWholePayCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
