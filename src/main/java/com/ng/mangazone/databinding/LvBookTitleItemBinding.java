/*
 * Binds the lv_book_title_item layout, whose LinearLayout root holds one required TextView,
 * tvMangaNewestTime; inflate builds the tree and bind looks up that single id before constructing
 * the object.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class LvBookTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMangaNewestTime;

  private LvBookTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMangaNewestTime) {
    this.rootView = rootView;
    this.tvMangaNewestTime = tvMangaNewestTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvBookTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvBookTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind sees the layout's own root; with attachToParent
    // true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.lv_book_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvBookTitleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_manga_newest_time;
      TextView tvMangaNewestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaNewestTime == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // type.
      return new LvBookTitleItemBinding((LinearLayout) rootView, tvMangaNewestTime);
    }
    // Reached only when the lookup returned null; turns the id into a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
