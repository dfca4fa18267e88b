/*
 * Holds typed references to the five children of the fragment_favorites_item layout. inflate
 * creates the layout and passes it to bind. bind looks up each child in order and either returns
 * the binding or throws, naming the first id it could not find.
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

public final class FragmentFavoritesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View rather than ImageView, so image methods need a cast.
   */
  @NonNull
  public final View ivRecentBackground;

  @NonNull
  public final ImageView ivRecentPic;

  @NonNull
  public final ImageView ivRecentSelect;

  @NonNull
  public final TextView tvRecentName;

  @NonNull
  public final TextView tvRecentReadTime;

  /**
   * bind has already checked every argument for null before this runs.
   */
  private FragmentFavoritesItemBinding(@NonNull LinearLayout rootView,
      @NonNull View ivRecentBackground, @NonNull ImageView ivRecentPic,
      @NonNull ImageView ivRecentSelect, @NonNull TextView tvRecentName,
      @NonNull TextView tvRecentReadTime) {
    this.rootView = rootView;
    this.ivRecentBackground = ivRecentBackground;
    this.ivRecentPic = ivRecentPic;
    this.ivRecentSelect = ivRecentSelect;
    this.tvRecentName = tvRecentName;
    this.tvRecentReadTime = tvRecentReadTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the view is attached below when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorites_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesItemBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and its id is reported below.
    int id;
    missingId: {
      // id is updated ahead of every lookup so the code after the block knows which child was
      // absent. If tv_recent_name alone is missing, the first three lookups pass and the reported
      // id is R.id.tv_recent_name.
      id = R.id.iv_recent_background;
      View ivRecentBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentBackground == null) {
        break missingId;
      }

      id = R.id.iv_recent_pic;
      ImageView ivRecentPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentPic == null) {
        break missingId;
      }

      id = R.id.iv_recent_select;
      ImageView ivRecentSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentSelect == null) {
        break missingId;
      }

      id = R.id.tv_recent_name;
      TextView tvRecentName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentName == null) {
        break missingId;
      }

      id = R.id.tv_recent_read_time;
      TextView tvRecentReadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentReadTime == null) {
        break missingId;
      }

      // Casting the root means a layout whose top view is not a LinearLayout throws
      // ClassCastException instead of building a binding.
      return new FragmentFavoritesItemBinding((LinearLayout) rootView, ivRecentBackground, ivRecentPic,
          ivRecentSelect, tvRecentName, tvRecentReadTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
