/*
 * Wraps the views of the ad_fenrimex_detail_layout resource so callers reach its mark image and ad
 * view through typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * is the single place the children are found. bind can also be called directly on a view that was
 * inflated elsewhere. When a required child is absent, bind throws NullPointerException naming
 * that ID instead of returning a binding.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.fenrimex.view.FenrimexAdView;

/**
 * Binds ad_fenrimex_detail_layout; ivAdMark and fenrimexAdView are guaranteed non-null once an
 * instance is returned.
 */
public final class AdFenrimexDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdMark;

  @NonNull
  public final FenrimexAdView fenrimexAdView;

  private AdFenrimexDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdMark, @NonNull FenrimexAdView fenrimexAdView) {
    this.rootView = rootView;
    this.ivAdMark = ivAdMark;
    this.fenrimexAdView = fenrimexAdView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdFenrimexDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdFenrimexDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // to the step below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ad_fenrimex_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdFenrimexDetailLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's id for the error message.
    int id;
    // id is reassigned before each lookup so the message names iv_ad_mark or fenrimexAdView,
    // whichever is absent first.
    missingId: {
      id = R.id.iv_ad_mark;
      ImageView ivAdMark = ViewBindings.findChildViewById(rootView, id);
      if (ivAdMark == null) {
        break missingId;
      }

      id = R.id.fenrimexAdView;
      FenrimexAdView fenrimexAdView = ViewBindings.findChildViewById(rootView, id);
      if (fenrimexAdView == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new AdFenrimexDetailLayoutBinding((RelativeLayout) rootView, ivAdMark, fenrimexAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
