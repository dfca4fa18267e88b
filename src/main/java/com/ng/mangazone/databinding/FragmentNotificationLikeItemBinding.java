/*
 * Binds the fragment_notification_like_item layout into typed final fields: a RelativeLayout row
 * holding a round avatar image and four text views. inflate inflates without attaching, optionally
 * adds the row to the parent, and then calls bind. bind resolves the five child ids under the root
 * in a fixed order. It returns the binding only if every lookup succeeds; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing view.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.widget.CircleImageView;

public final class FragmentNotificationLikeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once in the constructor, and all are non-null on any binding
   * that bind returns.
   */
  @NonNull
  public final CircleImageView ivPraiseHead;

  @NonNull
  public final TextView tvLikesYourComment;

  @NonNull
  public final TextView tvPraiseContent;

  @NonNull
  public final TextView tvPraiseName;

  @NonNull
  public final TextView tvPraiseTime;

  private FragmentNotificationLikeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivPraiseHead, @NonNull TextView tvLikesYourComment,
      @NonNull TextView tvPraiseContent, @NonNull TextView tvPraiseName,
      @NonNull TextView tvPraiseTime) {
    this.rootView = rootView;
    this.ivPraiseHead = ivPraiseHead;
    this.tvLikesYourComment = tvLikesYourComment;
    this.tvPraiseContent = tvPraiseContent;
    this.tvPraiseName = tvPraiseName;
    this.tvPraiseTime = tvPraiseTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the row without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout params; the addView below
    // attaches when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_notification_like_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationLikeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first failure. If iv_praise_head and tv_likes_your_comment resolve but
    // tv_praise_content is absent, id holds R.id.tv_praise_content, and the name and time views
    // are not searched.
    missingId: {
      id = R.id.iv_praise_head;
      CircleImageView ivPraiseHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPraiseHead == null) {
        break missingId;
      }

      id = R.id.tv_likes_your_comment;
      TextView tvLikesYourComment = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesYourComment == null) {
        break missingId;
      }

      id = R.id.tv_praise_content;
      TextView tvPraiseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseContent == null) {
        break missingId;
      }

      id = R.id.tv_praise_name;
      TextView tvPraiseName = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseName == null) {
        break missingId;
      }

      id = R.id.tv_praise_time;
      TextView tvPraiseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // instead.
      return new FragmentNotificationLikeItemBinding((RelativeLayout) rootView, ivPraiseHead,
          tvLikesYourComment, tvPraiseContent, tvPraiseName, tvPraiseTime);
    }
    // getResourceName converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
