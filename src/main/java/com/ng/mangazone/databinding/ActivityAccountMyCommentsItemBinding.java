/*
 * Gives typed access to the views of the my-comments list item layout, so callers need not look
 * each view up by hand. The inflate overloads build the layout and pass its root to bind; bind can
 * also be called directly on a root that is already inflated. bind looks up every required child
 * by id in a fixed order. It then either returns an instance with every field filled, or throws an
 * exception that names the first id it could not find. All fields are final and point into the one
 * view tree whose root getRoot returns.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.widget.CircleImageView;

public final class ActivityAccountMyCommentsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCommentsCount;

  @NonNull
  public final ImageView ivCommentsDelete;

  @NonNull
  public final CircleImageView ivCommentsHead;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than by looking
   * up a child.
   */
  @NonNull
  public final RelativeLayout rlCommentsRoot;

  @NonNull
  public final TextView tvCommentsChapter;

  @NonNull
  public final TextView tvCommentsContent;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvCommentsName;

  @NonNull
  public final TextView tvCommentsTime;

  private ActivityAccountMyCommentsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCommentsCount, @NonNull ImageView ivCommentsDelete,
      @NonNull CircleImageView ivCommentsHead, @NonNull RelativeLayout rlCommentsRoot,
      @NonNull TextView tvCommentsChapter, @NonNull TextView tvCommentsContent,
      @NonNull TextView tvCommentsCount, @NonNull TextView tvCommentsName,
      @NonNull TextView tvCommentsTime) {
    this.rootView = rootView;
    this.ivCommentsCount = ivCommentsCount;
    this.ivCommentsDelete = ivCommentsDelete;
    this.ivCommentsHead = ivCommentsHead;
    this.rlCommentsRoot = rlCommentsRoot;
    this.tvCommentsChapter = tvCommentsChapter;
    this.tvCommentsContent = tvCommentsContent;
    this.tvCommentsCount = tvCommentsCount;
    this.tvCommentsName = tvCommentsName;
    this.tvCommentsTime = tvCommentsTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountMyCommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies layout params for the root, and the root is not added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountMyCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params that suit
    // parent, and leaves the attach to the step below. If attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_account_my_comments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountMyCommentsItemBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, the code breaks out of this labeled block to the throw after it and
    // skips the return. Because id always holds the id tried last, the message names the first
    // view that is missing.
    missingId: {
      id = R.id.iv_comments_count;
      ImageView ivCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentsCount == null) {
        break missingId;
      }

      id = R.id.iv_comments_delete;
      ImageView ivCommentsDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentsDelete == null) {
        break missingId;
      }

      id = R.id.iv_comments_head;
      CircleImageView ivCommentsHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentsHead == null) {
        break missingId;
      }

      // No lookup happens here. The cast throws ClassCastException if the given root is not a
      // RelativeLayout.
      RelativeLayout rlCommentsRoot = (RelativeLayout) rootView;

      id = R.id.tv_comments_chapter;
      TextView tvCommentsChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsChapter == null) {
        break missingId;
      }

      id = R.id.tv_comments_content;
      TextView tvCommentsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsContent == null) {
        break missingId;
      }

      id = R.id.tv_comments_count;
      TextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tv_comments_name;
      TextView tvCommentsName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsName == null) {
        break missingId;
      }

      id = R.id.tv_comments_time;
      TextView tvCommentsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsTime == null) {
        break missingId;
      }

      return new ActivityAccountMyCommentsItemBinding((RelativeLayout) rootView, ivCommentsCount,
          ivCommentsDelete, ivCommentsHead, rlCommentsRoot, tvCommentsChapter, tvCommentsContent,
          tvCommentsCount, tvCommentsName, tvCommentsTime);
    }
    // getResourceName returns the full package:type/entry name. For example, a failed time lookup
    // gives the message "Missing required view with ID: com.ng.mangazone:id/tv_comments_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
