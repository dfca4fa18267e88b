/*
 * Gives typed access to the logo, two context texts, title and update button of the
 * dialog_charge_update layout, whose root must be a RelativeLayout. The inflate overloads build
 * the view tree and pass its root to bind, which can also be called on a root inflated elsewhere.
 * bind looks up all five children by ID and hands them to the private constructor. A layout
 * missing any of those IDs makes bind throw rather than return a partly filled holder.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class DialogChargeUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvContext1;

  @NonNull
  public final TextView tvContext2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateBtn;

  private DialogChargeUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvContext1, @NonNull TextView tvContext2, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateBtn) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvContext1 = tvContext1;
    this.tvContext2 = tvContext2;
    this.tvTitle = tvTitle;
    this.tvUpdateBtn = tvUpdateBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets parent supply matching layout params without adding the
   * view. Attaching happens afterwards and only when asked, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static DialogChargeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_charge_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that was
    // missing, so the exception below names exactly the first absent view in lookup order.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_context1;
      TextView tvContext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContext1 == null) {
        break missingId;
      }

      id = R.id.tv_context2;
      TextView tvContext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContext2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_btn;
      TextView tvUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateBtn == null) {
        break missingId;
      }

      return new DialogChargeUpdateBinding((RelativeLayout) rootView, ivLogo, tvContext1,
          tvContext2, tvTitle, tvUpdateBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
