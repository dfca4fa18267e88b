/*
 * Binds the view_left_right_item_recommend_manga layout, whose LinearLayout root is exposed both
 * through getRoot and through llRecommendMangaRoot. inflate builds the tree, and bind resolves its
 * RecyclerView and back TextView by ID before calling the private constructor.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ViewLeftRightItemRecommendMangaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecommendMangaRoot;

  @NonNull
  public final RecyclerView rvRecommendManga;

  @NonNull
  public final TextView tvRecommendMangaBack;

  private ViewLeftRightItemRecommendMangaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecommendMangaRoot, @NonNull RecyclerView rvRecommendManga,
      @NonNull TextView tvRecommendMangaBack) {
    this.rootView = rootView;
    this.llRecommendMangaRoot = llRecommendMangaRoot;
    this.rvRecommendManga = rvRecommendManga;
    this.tvRecommendMangaBack = tvRecommendMangaBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeftRightItemRecommendMangaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeftRightItemRecommendMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated detached and then added to the parent only on request. As a
    // result, bind always receives the layout root.
    View root = inflater.inflate(R.layout.view_left_right_item_recommend_manga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeftRightItemRecommendMangaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This field is the root itself rather than a looked-up child, so it needs no ID lookup or
      // null check. It is set to the same object that getRoot returns.
      LinearLayout llRecommendMangaRoot = (LinearLayout) rootView;

      id = R.id.rv_recommend_manga;
      RecyclerView rvRecommendManga = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendManga == null) {
        break missingId;
      }

      id = R.id.tv_recommend_manga_back;
      TextView tvRecommendMangaBack = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMangaBack == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice. The two fields share one instance, and a
      // non-LinearLayout root has already failed at the earlier cast.
      return new ViewLeftRightItemRecommendMangaBinding((LinearLayout) rootView, llRecommendMangaRoot, rvRecommendManga,
          tvRecommendMangaBack);
    }
    // id still holds whichever of the two lookups failed, and that ID is named in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
