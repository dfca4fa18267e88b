/*
 * Wraps the activity_detail_chapter_catalogue_layout layout, exposing a lock icon and two text
 * views beneath a LinearLayout root. The inflate overloads build the root view and pass it to
 * bind. bind resolves iv_lock, tv_content and tv_new in that order and builds the binding only
 * when all three exist.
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

public final class ActivityDetailChapterCatalogueLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNew;

  private ActivityDetailChapterCatalogueLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLock, @NonNull TextView tvContent, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.tvContent = tvContent;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityDetailChapterCatalogueLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailChapterCatalogueLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_chapter_catalogue_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailChapterCatalogueLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that cannot be found.
    int id;
    // On a break, id holds the ID of the first missing view; if iv_lock is present but tv_content
    // is not, the exception names tv_content and tv_new is never looked up.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // Built only after every lookup succeeds; the root is cast to LinearLayout to match the type
      // getRoot returns.
      return new ActivityDetailChapterCatalogueLayoutBinding((LinearLayout) rootView, ivLock,
          tvContent, tvNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
