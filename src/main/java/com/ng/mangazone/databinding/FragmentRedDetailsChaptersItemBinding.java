/*
 * Wraps the fragment_red_details_chapters_item layout, a LinearLayout holding an ImageView and a
 * TextView, in a typed holder. Either inflate overload inflates the layout and hands its root to
 * bind, or a caller can call bind directly on a view that is already inflated. bind checks that
 * both children exist before the private constructor stores them.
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

public final class FragmentRedDetailsChaptersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChaptersPic;

  @NonNull
  public final TextView tvChaptersName;

  private FragmentRedDetailsChaptersItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChaptersPic, @NonNull TextView tvChaptersName) {
    this.rootView = rootView;
    this.ivChaptersPic = ivChaptersPic;
    this.tvChaptersName = tvChaptersName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedDetailsChaptersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
   * view itself when asked. parent must be non-null whenever attachToParent is true, since addView
   * is called on it.
   */
  @NonNull
  public static FragmentRedDetailsChaptersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_red_details_chapters_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedDetailsChaptersItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it naming the first child not found.
    // For example, a missing tv_chapters_name skips the constructor and reaches the throw with
    // that id.
    missingId: {
      id = R.id.iv_chapters_pic;
      ImageView ivChaptersPic = ViewBindings.findChildViewById(rootView, id);
      if (ivChaptersPic == null) {
        break missingId;
      }

      id = R.id.tv_chapters_name;
      TextView tvChaptersName = ViewBindings.findChildViewById(rootView, id);
      if (tvChaptersName == null) {
        break missingId;
      }

      return new FragmentRedDetailsChaptersItemBinding((LinearLayout) rootView, ivChaptersPic,
          tvChaptersName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
