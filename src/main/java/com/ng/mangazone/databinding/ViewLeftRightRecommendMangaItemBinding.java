/*
 * Binds the view_left_right_recommend_manga_item layout, giving typed access to a cover ImageView,
 * its LinearLayout container and a name TextView under a ConstraintLayout root. inflate creates
 * the tree and passes its root to bind. bind resolves the three children by ID in order and builds
 * the binding only if all of them exist.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ViewLeftRightRecommendMangaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecommendMangaCover;

  @NonNull
  public final LinearLayout llRecommendMangaCover;

  @NonNull
  public final TextView tvRecommendMangaName;

  /**
   * Reachable only from bind, after all three views have been found, so no field is ever null.
   */
  private ViewLeftRightRecommendMangaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecommendMangaCover, @NonNull LinearLayout llRecommendMangaCover,
      @NonNull TextView tvRecommendMangaName) {
    this.rootView = rootView;
    this.ivRecommendMangaCover = ivRecommendMangaCover;
    this.llRecommendMangaCover = llRecommendMangaCover;
    this.tvRecommendMangaName = tvRecommendMangaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeftRightRecommendMangaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeftRightRecommendMangaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching happens
    // separately and only when attachToParent is true, which then also requires a non-null parent.
    View root = inflater.inflate(R.layout.view_left_right_recommend_manga_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeftRightRecommendMangaItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means a child was not found. id then keeps the ID of the first
    // failed lookup, checked in the order cover image, cover container, name.
    missingId: {
      id = R.id.iv_recommend_manga_cover;
      ImageView ivRecommendMangaCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendMangaCover == null) {
        break missingId;
      }

      id = R.id.ll_recommend_manga_cover;
      LinearLayout llRecommendMangaCover = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendMangaCover == null) {
        break missingId;
      }

      id = R.id.tv_recommend_manga_name;
      TextView tvRecommendMangaName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMangaName == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a non-ConstraintLayout root throws
      // ClassCastException only when all three children were found.
      return new ViewLeftRightRecommendMangaItemBinding((ConstraintLayout) rootView,
          ivRecommendMangaCover, llRecommendMangaCover, tvRecommendMangaName);
    }
    // The resource name is looked up through the root's own Resources, so the message names the
    // missing ID, such as tv_recommend_manga_name, instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
