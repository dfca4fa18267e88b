/*
 * Wraps the view_top_down_last_recommend_manga layout, whose LinearLayout root holds one
 * RecyclerView of recommended manga. inflate builds the tree, bind finds the list by id and fails
 * fast if it is absent, and the constructor stores both references.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ViewTopDownLastRecommendMangaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendManga;

  private ViewTopDownLastRecommendMangaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecommendManga) {
    this.rootView = rootView;
    this.rvRecommendManga = rvRecommendManga;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopDownLastRecommendMangaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopDownLastRecommendMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a true attachToParent needs a non-null parent for the manual
    // add.
    View root = inflater.inflate(R.layout.view_top_down_last_recommend_manga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopDownLastRecommendMangaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to the missing view's id, for the message below.
    missingId: {
      id = R.id.rv_recommend_manga;
      RecyclerView rvRecommendManga = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendManga == null) {
        break missingId;
      }

      return new ViewTopDownLastRecommendMangaBinding((LinearLayout) rootView, rvRecommendManga);
    }
    // Only reachable when rv_recommend_manga was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
