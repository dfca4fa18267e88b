/*
 * Wraps an inflated layout whose LinearLayout root holds two TextViews, exposing the root twice,
 * through getRoot and as llCommentContent, plus the two TextViews found by lookup. inflate
 * inflates the layout and calls bind. bind throws a NullPointerException naming the first of the
 * two IDs that is absent.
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

public final class ViewPostContentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCommentContent;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentContentChange;

  private ViewPostContentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCommentContent, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentContentChange) {
    this.rootView = rootView;
    this.llCommentContent = llCommentContent;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentContentChange = tvCommentContentChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostContentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostContentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root; attachment happens by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_post_content_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostContentMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked; llCommentContent and rootView are then the
      // same object.
      LinearLayout llCommentContent = (LinearLayout) rootView;

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      // Reached only once tv_comment_content has been found, so a tree lacking both TextViews
      // reports tv_comment_content.
      id = R.id.tv_comment_content_change;
      TextView tvCommentContentChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContentChange == null) {
        break missingId;
      }

      return new ViewPostContentMoreBinding((LinearLayout) rootView, llCommentContent,
          tvCommentContent, tvCommentContentChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
