/*
 * Binds the activity_detail_chapters layout, whose LinearLayout root holds a single LinearLayout
 * container for the chapter list. inflate builds the view tree, and bind resolves ll_chapter_list,
 * returning the binding or throwing when that child is missing.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ActivityDetailChaptersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChapterList;

  private ActivityDetailChaptersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChapterList) {
    this.rootView = rootView;
    this.llChapterList = llChapterList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailChaptersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; attaching happens below, so root stays the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_detail_chapters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailChaptersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that cannot be found.
    int id;
    missingId: {
      id = R.id.ll_chapter_list;
      // Only one child is required, so the exception path below can only ever name
      // ll_chapter_list.
      LinearLayout llChapterList = ViewBindings.findChildViewById(rootView, id);
      if (llChapterList == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, matching the return type of
      // getRoot.
      return new ActivityDetailChaptersBinding((LinearLayout) rootView, llChapterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
