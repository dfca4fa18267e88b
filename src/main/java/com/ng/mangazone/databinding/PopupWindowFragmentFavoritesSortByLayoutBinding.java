/*
 * Wraps the inflated sort-by popup layout, holding the root LinearLayout and one typed reference
 * for each of eleven required child views. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or call bind on a view tree they already hold.
 * bind looks up the children by id in a fixed order and builds the object only when every one is
 * found; otherwise it throws with the resource name of the first missing id. Every field is final,
 * so the binding stays tied to the one view tree it was made from.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class PopupWindowFragmentFavoritesSortByLayoutBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot; bind fills it by casting the passed view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlphabetical;

  @NonNull
  public final ImageView ivLastBookmarked;

  @NonNull
  public final ImageView ivLastUpdateCheck;

  @NonNull
  public final RelativeLayout rlSortAlphabetical;

  @NonNull
  public final RelativeLayout rlSortLastBookmarked;

  @NonNull
  public final RelativeLayout rlSortLastUpdate;

  @NonNull
  public final RelativeLayout rlSortPopupRoot;

  @NonNull
  public final TextView tvAlphabetical;

  @NonNull
  public final TextView tvLastBookmarked;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvSortCancel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PopupWindowFragmentFavoritesSortByLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlphabetical, @NonNull ImageView ivLastBookmarked,
      @NonNull ImageView ivLastUpdateCheck, @NonNull RelativeLayout rlSortAlphabetical,
      @NonNull RelativeLayout rlSortLastBookmarked, @NonNull RelativeLayout rlSortLastUpdate,
      @NonNull RelativeLayout rlSortPopupRoot, @NonNull TextView tvAlphabetical,
      @NonNull TextView tvLastBookmarked, @NonNull TextView tvLastUpdate,
      @NonNull TextView tvSortCancel) {
    this.rootView = rootView;
    this.ivAlphabetical = ivAlphabetical;
    this.ivLastBookmarked = ivLastBookmarked;
    this.ivLastUpdateCheck = ivLastUpdateCheck;
    this.rlSortAlphabetical = rlSortAlphabetical;
    this.rlSortLastBookmarked = rlSortLastBookmarked;
    this.rlSortLastUpdate = rlSortLastUpdate;
    this.rlSortPopupRoot = rlSortPopupRoot;
    this.tvAlphabetical = tvAlphabetical;
    this.tvLastBookmarked = tvLastBookmarked;
    this.tvLastUpdate = tvLastUpdate;
    this.tvSortCancel = tvSortCancel;
  }

  /**
   * Returns the root held since construction, typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root comes back detached
   * and without layout parameters from a container.
   */
  @NonNull
  public static PopupWindowFragmentFavoritesSortByLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done by hand afterwards, so the
   * returned root is the layout's own top view and never the parent. When attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static PopupWindowFragmentFavoritesSortByLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout parameters for the inflated
    // root.
    View root = inflater.inflate(R.layout.popup_window_fragment_favorites_sort_by_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so a missing child throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout top view; any other type fails the cast at
   * construction with ClassCastException, and only after all eleven lookups have succeeded.
   */
  @NonNull
  public static PopupWindowFragmentFavoritesSortByLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id the error names: if both iv_alphabetical and
      // tv_sort_cancel were absent, id still holds iv_alphabetical when the break happens.
      id = R.id.iv_alphabetical;
      ImageView ivAlphabetical = ViewBindings.findChildViewById(rootView, id);
      if (ivAlphabetical == null) {
        break missingId;
      }

      id = R.id.iv_last_bookmarked;
      ImageView ivLastBookmarked = ViewBindings.findChildViewById(rootView, id);
      if (ivLastBookmarked == null) {
        break missingId;
      }

      id = R.id.iv_last_update_check;
      ImageView ivLastUpdateCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLastUpdateCheck == null) {
        break missingId;
      }

      id = R.id.rl_sort_alphabetical;
      RelativeLayout rlSortAlphabetical = ViewBindings.findChildViewById(rootView, id);
      if (rlSortAlphabetical == null) {
        break missingId;
      }

      id = R.id.rl_sort_last_bookmarked;
      RelativeLayout rlSortLastBookmarked = ViewBindings.findChildViewById(rootView, id);
      if (rlSortLastBookmarked == null) {
        break missingId;
      }

      id = R.id.rl_sort_last_update;
      RelativeLayout rlSortLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlSortLastUpdate == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so this is an inner RelativeLayout
      // and never the LinearLayout root itself.
      id = R.id.rl_sort_popup_root;
      RelativeLayout rlSortPopupRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlSortPopupRoot == null) {
        break missingId;
      }

      id = R.id.tv_alphabetical;
      TextView tvAlphabetical = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabetical == null) {
        break missingId;
      }

      id = R.id.tv_last_bookmarked;
      TextView tvLastBookmarked = ViewBindings.findChildViewById(rootView, id);
      if (tvLastBookmarked == null) {
        break missingId;
      }

      id = R.id.tv_last_update;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tv_sort_cancel;
      TextView tvSortCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSortCancel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new PopupWindowFragmentFavoritesSortByLayoutBinding((LinearLayout) rootView,
          ivAlphabetical, ivLastBookmarked, ivLastUpdateCheck, rlSortAlphabetical,
          rlSortLastBookmarked, rlSortLastUpdate, rlSortPopupRoot, tvAlphabetical,
          tvLastBookmarked, tvLastUpdate, tvSortCancel);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: callers get either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
