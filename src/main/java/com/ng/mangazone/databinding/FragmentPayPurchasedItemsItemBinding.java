/*
 * Holds typed references to a LinearLayout-rooted layout with two ImageViews and four TextViews.
 * The layout can be inflated fresh or an existing view can be bound. Every path funnels into bind,
 * which resolves the six children in a fixed order. It returns a complete holder only when all six
 * exist; otherwise it throws, and the message carries the resource name of the first absent id.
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

public final class FragmentPayPurchasedItemsItemBinding implements ViewBinding {
  /**
   * Private, and only reachable through getRoot, which hands it back as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMangaCover;

  @NonNull
  public final TextView tvMangaDescription;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvMangaOrderTime;

  @NonNull
  public final TextView tvRead;

  /**
   * Only bind calls this, after every lookup has succeeded, so each public field is non-null for
   * the object's whole life.
   */
  private FragmentPayPurchasedItemsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLock, @NonNull ImageView ivMangaCover,
      @NonNull TextView tvMangaDescription, @NonNull TextView tvMangaName,
      @NonNull TextView tvMangaOrderTime, @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivMangaCover = ivMangaCover;
    this.tvMangaDescription = tvMangaDescription;
    this.tvMangaName = tvMangaName;
    this.tvMangaOrderTime = tvMangaOrderTime;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayPurchasedItemsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the view is built without a container, so it has no parent-derived layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPurchasedItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, even when a parent is given. The parent only
    // supplies layout params here, so the view handed to bind is the layout root and not the
    // container.
    View root = inflater.inflate(R.layout.fragment_pay_purchased_items_item, parent, false);
    if (attachToParent) {
      // Attaching needs a real parent; a null parent with attachToParent true fails with
      // NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPurchasedItemsItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // The lookups run in the order iv_lock, iv_manga_cover, tv_manga_description, tv_manga_name,
    // tv_manga_order_time, tv_read. When several children are missing, only the earliest of them
    // in this order is reported.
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

      id = R.id.tv_manga_order_time;
      TextView tvMangaOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      // Reached only if all six lookups returned views; the root must really be a LinearLayout, or
      // the cast throws ClassCastException.
      return new FragmentPayPurchasedItemsItemBinding((LinearLayout) rootView, ivLock, ivMangaCover,
          tvMangaDescription, tvMangaName, tvMangaOrderTime, tvRead);
    }
    // id here is the last one assigned before the break. For example, a missing tv_read with the
    // other five present reports the tv_read entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
