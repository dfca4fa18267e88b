/*
 * Inflates popup_window_discover_all_genre_layout and binds six child views to final fields over a
 * LinearLayout root: a bottom LinearLayout, a RelativeLayout, two ScrollViews and two TextViews.
 * Both inflate paths go through bind, which looks up the children one by one in a fixed order.
 * bind throws with the resource name of the first missing child, so a returned binding has every
 * field non-null.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class PopupWindowDiscoverAllGenreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottomRoot;

  @NonNull
  public final RelativeLayout rlGenrePopupRoot;

  @NonNull
  public final ScrollView scrollViewDemographic;

  @NonNull
  public final ScrollView scrollViewGenre;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvReset;

  private PopupWindowDiscoverAllGenreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomRoot, @NonNull RelativeLayout rlGenrePopupRoot,
      @NonNull ScrollView scrollViewDemographic, @NonNull ScrollView scrollViewGenre,
      @NonNull TextView tvDone, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.llBottomRoot = llBottomRoot;
    this.rlGenrePopupRoot = rlGenrePopupRoot;
    this.scrollViewDemographic = scrollViewDemographic;
    this.scrollViewGenre = scrollViewGenre;
    this.tvDone = tvDone;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowDiscoverAllGenreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowDiscoverAllGenreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided only by attachToParent below. The inflater gets false so the view
    // cannot be added twice.
    View root = inflater.inflate(R.layout.popup_window_discover_all_genre_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowDiscoverAllGenreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before searching, which lets the code after the block report exactly
    // which view was absent.
    missingId: {
      id = R.id.ll_bottom_root;
      LinearLayout llBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRoot == null) {
        break missingId;
      }

      // rl_genre_popup_root is found by a child lookup like the other views, not taken from
      // rootView, so it is separate from what getRoot returns.
      id = R.id.rl_genre_popup_root;
      RelativeLayout rlGenrePopupRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlGenrePopupRoot == null) {
        break missingId;
      }

      id = R.id.scroll_view_demographic;
      ScrollView scrollViewDemographic = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewDemographic == null) {
        break missingId;
      }

      id = R.id.scroll_view_genre;
      ScrollView scrollViewGenre = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewGenre == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      return new PopupWindowDiscoverAllGenreLayoutBinding((LinearLayout) rootView, llBottomRoot,
          rlGenrePopupRoot, scrollViewDemographic, scrollViewGenre, tvDone, tvReset);
    }
    // getResourceName turns the stored integer id into its resource name for the message. For
    // example, a missing tv_reset leaves id at R.id.tv_reset after all five earlier lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
