/*
 * Binds the auto-purchase item layout: a lock icon, a cover image and three TextViews under a
 * LinearLayout root, which is also exposed as llRoot. Both inflate overloads create the tree and
 * delegate to bind. bind resolves five children by id in order. It throws for the first one that
 * is missing, and otherwise stores the views through the private constructor. Because llRoot and
 * rootView are the same object, changes made through either field affect the same view.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ActivityPayAutoPurchaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMangaCover;

  /**
   * Not looked up by id: bind fills this with the root view itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCancelAutoPurchase;

  @NonNull
  public final TextView tvMangaDescription;

  @NonNull
  public final TextView tvMangaName;

  private ActivityPayAutoPurchaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLock, @NonNull ImageView ivMangaCover, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCancelAutoPurchase, @NonNull TextView tvMangaDescription,
      @NonNull TextView tvMangaName) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivMangaCover = ivMangaCover;
    this.llRoot = llRoot;
    this.tvCancelAutoPurchase = tvCancelAutoPurchase;
    this.tvMangaDescription = tvMangaDescription;
    this.tvMangaName = tvMangaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayAutoPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; attaching happens through addView
   * afterwards. So attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityPayAutoPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_auto_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayAutoPurchaseItemBinding bind(@NonNull View rootView) {
    // The last id looked up is reported when a required view is missing.
    int id;
    // Five ids are checked: lock, cover, cancel, description, name. A null at any step exits with
    // id still set to that step's value.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_manga_cover;
      ImageView ivMangaCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMangaCover == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so id is not updated here. A missing view
      // after this point is still reported by its own id, because each later step reassigns id
      // before its lookup.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_cancel_auto_purchase;
      TextView tvCancelAutoPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAutoPurchase == null) {
        break missingId;
      }

      id = R.id.tv_manga_description;
      TextView tvMangaDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaDescription == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaName == null) {
        break missingId;
      }

      // The root is cast twice, once for llRoot and once here, so a non-LinearLayout root fails at
      // the earlier cast with ClassCastException.
      return new ActivityPayAutoPurchaseItemBinding((LinearLayout) rootView, ivLock, ivMangaCover,
          llRoot, tvCancelAutoPurchase, tvMangaDescription, tvMangaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
