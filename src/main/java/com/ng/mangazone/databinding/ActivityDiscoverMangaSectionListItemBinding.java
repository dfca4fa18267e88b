/*
 * Holds typed references to the activity_discover_manga_section_list_item layout: a
 * ConstraintLayout root, an ImageView, the LinearLayout with ID ll_manga_list_pic_root, and two
 * TextViews. The inflate overloads build the view tree and pass it to bind. bind resolves all four
 * children before the private constructor runs, so a half-filled instance cannot exist.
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

public final class ActivityDiscoverMangaSectionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMangaListPic;

  @NonNull
  public final LinearLayout llMangaListPicRoot;

  @NonNull
  public final TextView tvMangaListName;

  @NonNull
  public final TextView tvRankMangaNewestContent;

  /**
   * Private, so instances come only from bind, with every view already checked non-null.
   */
  private ActivityDiscoverMangaSectionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMangaListPic, @NonNull LinearLayout llMangaListPicRoot,
      @NonNull TextView tvMangaListName, @NonNull TextView tvRankMangaNewestContent) {
    this.rootView = rootView;
    this.ivMangaListPic = ivMangaListPic;
    this.llMangaListPicRoot = llMangaListPicRoot;
    this.tvMangaListName = tvMangaListName;
    this.tvRankMangaNewestContent = tvRankMangaNewestContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverMangaSectionListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverMangaSectionListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the layout root, which is what bind expects.
    // If attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_discover_manga_section_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverMangaSectionListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID searched, so a break from this block reports that view. For
    // example, if tv_manga_list_name is absent, the picture and picture-root lookups succeed and
    // the message names tv_manga_list_name.
    missingId: {
      id = R.id.iv_manga_list_pic;
      ImageView ivMangaListPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMangaListPic == null) {
        break missingId;
      }

      id = R.id.ll_manga_list_pic_root;
      LinearLayout llMangaListPicRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMangaListPicRoot == null) {
        break missingId;
      }

      id = R.id.tv_manga_list_name;
      TextView tvMangaListName = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaListName == null) {
        break missingId;
      }

      id = R.id.tv_rank_manga_newest_content;
      TextView tvRankMangaNewestContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRankMangaNewestContent == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDiscoverMangaSectionListItemBinding((ConstraintLayout) rootView,
          ivMangaListPic, llMangaListPicRoot, tvMangaListName, tvRankMangaNewestContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
