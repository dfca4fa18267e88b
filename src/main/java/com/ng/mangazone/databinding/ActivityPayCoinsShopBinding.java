/*
 * Binds the coin shop screen, exposing its single RecyclerView under a LinearLayout root. The
 * inflate overloads build the tree and delegate to bind. bind either returns the holder or throws
 * when the list view is missing.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ActivityPayCoinsShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvContent;

  private ActivityPayCoinsShopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvContent) {
    this.rootView = rootView;
    this.rlvContent = rlvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCoinsShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent contributes layout params only; the root is attached solely through addView when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityPayCoinsShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_coins_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCoinsShopBinding bind(@NonNull View rootView) {
    // The last id looked up is reported when a required view is missing.
    int id;
    // There is just one lookup, so whenever the exception is thrown, id is R.id.rlv_content and
    // the message names that entry.
    missingId: {
      id = R.id.rlv_content;
      RecyclerView rlvContent = ViewBindings.findChildViewById(rootView, id);
      if (rlvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though the
      // list was found.
      return new ActivityPayCoinsShopBinding((LinearLayout) rootView, rlvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
