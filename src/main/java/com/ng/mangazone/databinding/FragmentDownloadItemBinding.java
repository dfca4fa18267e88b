/*
 * Gives typed access to the five child views of the fragment_download_item layout. Inflation goes
 * through inflate, which hands the new root to bind. bind finds each child by id in a fixed order
 * and either constructs the binding or throws, naming the first missing id.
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

public final class FragmentDownloadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivDownloadBackground;

  @NonNull
  public final ImageView ivDownloadPic;

  @NonNull
  public final ImageView ivDownloadSelect;

  @NonNull
  public final TextView tvDownloadName;

  @NonNull
  public final TextView tvDownloadTime;

  /**
   * Reached only from bind, once all five lookups have returned non-null views.
   */
  private FragmentDownloadItemBinding(@NonNull LinearLayout rootView,
      @NonNull View ivDownloadBackground, @NonNull ImageView ivDownloadPic,
      @NonNull ImageView ivDownloadSelect, @NonNull TextView tvDownloadName,
      @NonNull TextView tvDownloadTime) {
    this.rootView = rootView;
    this.ivDownloadBackground = ivDownloadBackground;
    this.ivDownloadPic = ivDownloadPic;
    this.ivDownloadSelect = ivDownloadSelect;
    this.tvDownloadName = tvDownloadName;
    this.tvDownloadTime = tvDownloadTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching happens separately below; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadItemBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and its id is reported below.
    int id;
    missingId: {
      // Each id is assigned before its lookup so the failure path reports the right child. For
      // example, if only iv_download_select is absent, the first two lookups succeed, id then
      // holds R.id.iv_download_select, and the exception names it.
      id = R.id.iv_download_background;
      View ivDownloadBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadBackground == null) {
        break missingId;
      }

      id = R.id.iv_download_pic;
      ImageView ivDownloadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadPic == null) {
        break missingId;
      }

      id = R.id.iv_download_select;
      ImageView ivDownloadSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadSelect == null) {
        break missingId;
      }

      id = R.id.tv_download_name;
      TextView tvDownloadName = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadName == null) {
        break missingId;
      }

      id = R.id.tv_download_time;
      TextView tvDownloadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type fails here
      // with ClassCastException.
      return new FragmentDownloadItemBinding((LinearLayout) rootView, ivDownloadBackground,
          ivDownloadPic, ivDownloadSelect, tvDownloadName, tvDownloadTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
