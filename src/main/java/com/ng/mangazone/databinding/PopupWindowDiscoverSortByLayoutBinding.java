/*
 * Wraps the sort popup layout popup_window_discover_sort_by_layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds each required child by id and stores it in a
 * public final field, so callers reach the popup's views without doing their own lookups. bind is
 * the only path to an instance, because the constructor is private. If any of the five child ids
 * is missing, bind throws rather than returning a partial binding.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class PopupWindowDiscoverSortByLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlSortPopupRoot;

  @NonNull
  public final TextView tvSortByDone;

  @NonNull
  public final TextView tvSortNew;

  @NonNull
  public final TextView tvSortPopular;

  @NonNull
  public final TextView tvSortUpdated;

  /**
   * Only stores the views. bind has already checked each one for null, so every field is non-null
   * for the whole life of the object.
   */
  private PopupWindowDiscoverSortByLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlSortPopupRoot, @NonNull TextView tvSortByDone,
      @NonNull TextView tvSortNew, @NonNull TextView tvSortPopular, @NonNull TextView tvSortUpdated) {
    this.rootView = rootView;
    this.rlSortPopupRoot = rlSortPopupRoot;
    this.tvSortByDone = tvSortByDone;
    this.tvSortNew = tvSortNew;
    this.tvSortPopular = tvSortPopular;
    this.tvSortUpdated = tvSortUpdated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowDiscoverSortByLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container. Callers that will
    // add it to a container should use the three-argument form instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowDiscoverSortByLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only so the root gets layout params that fit that container. Attaching
    // happens by hand below, so when attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.popup_window_discover_sort_by_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowDiscoverSortByLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of the labeled block straight to the error path. id always
    // holds the id just tried, so the message names the first missing view in lookup order. For
    // example, if rl_sort_popup_root and tv_sort_by_done are found but tv_sort_new is absent, the
    // exception reports tv_sort_new.
    missingId: {
      id = R.id.rl_sort_popup_root;
      RelativeLayout rlSortPopupRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlSortPopupRoot == null) {
        break missingId;
      }

      id = R.id.tv_sort_by_done;
      TextView tvSortByDone = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByDone == null) {
        break missingId;
      }

      id = R.id.tv_sort_new;
      TextView tvSortNew = ViewBindings.findChildViewById(rootView, id);
      if (tvSortNew == null) {
        break missingId;
      }

      id = R.id.tv_sort_popular;
      TextView tvSortPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvSortPopular == null) {
        break missingId;
      }

      id = R.id.tv_sort_updated;
      TextView tvSortUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvSortUpdated == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. This cast runs only after all five lookups succeed, and
      // it throws ClassCastException for any other root type.
      return new PopupWindowDiscoverSortByLayoutBinding((LinearLayout) rootView, rlSortPopupRoot,
          tvSortByDone, tvSortNew, tvSortPopular, tvSortUpdated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
