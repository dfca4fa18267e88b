/*
 * Holds typed references to the views of the view_top_down_last_recommend_manga_item layout: a
 * LinearLayout root, a cover ImageView and a name TextView. Both inflate overloads inflate the
 * layout and end in bind, and bind can also be called on a view that is already inflated. bind
 * looks up each child by ID and throws a NullPointerException naming the first ID it cannot find.
 * The constructor is private, so bind is the only way to get an instance.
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

public final class ViewTopDownLastRecommendMangaItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecommendMangaCover;

  @NonNull
  public final TextView tvRecommendMangaName;

  private ViewTopDownLastRecommendMangaItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecommendMangaCover, @NonNull TextView tvRecommendMangaName) {
    this.rootView = rootView;
    this.ivRecommendMangaCover = ivRecommendMangaCover;
    this.tvRecommendMangaName = tvRecommendMangaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopDownLastRecommendMangaItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopDownLastRecommendMangaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the root is added by hand afterwards, so the parent
    // still supplies layout params, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_top_down_last_recommend_manga_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopDownLastRecommendMangaItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of the labeled block with id still holding the ID that was
    // missing, e.g. R.id.tv_recommend_manga_name, and the code after the block turns that ID into
    // the error message.
    missingId:
    {
      id = R.id.iv_recommend_manga_cover;
      ImageView ivRecommendMangaCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendMangaCover == null) {
        break missingId;
      }

      id = R.id.tv_recommend_manga_name;
      TextView tvRecommendMangaName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMangaName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewTopDownLastRecommendMangaItemBinding((LinearLayout) rootView,
          ivRecommendMangaCover, tvRecommendMangaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
