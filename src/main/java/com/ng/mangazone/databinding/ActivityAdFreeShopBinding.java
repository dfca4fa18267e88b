/*
 * Gives typed access to the ad-free shop screen, whose root is a ConstraintLayout: a back image, a
 * RecyclerView for the content and two text views. Callers obtain an instance through inflate,
 * which builds the layout and passes the root to bind. bind looks up the four children by id, in
 * order. It either returns the filled instance or throws an exception that names the first id it
 * could not find.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ActivityAdFreeShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rlvContent;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvHistory;

  private ActivityAdFreeShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rlvContent, @NonNull TextView tvBarTitle, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlvContent = rlvContent;
    this.tvBarTitle = tvBarTitle;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdFreeShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached, and no container shapes its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdFreeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides how layout params are built; adding the root to parent is left to the
    // check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ad_free_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdFreeShopBinding bind(@NonNull View rootView) {
    int id;
    // Each check either continues to the next id or leaves the block with id set to the failing
    // one. For example, a missing tv_bar_title is reported even though ivBack and rlvContent were
    // found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlv_content;
      RecyclerView rlvContent = ViewBindings.findChildViewById(rootView, id);
      if (rlvContent == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAdFreeShopBinding((ConstraintLayout) rootView, ivBack, rlvContent,
          tvBarTitle, tvHistory);
    }
    // This runs only when a lookup has failed and the block was left early, since a successful
    // pass returns before reaching it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
