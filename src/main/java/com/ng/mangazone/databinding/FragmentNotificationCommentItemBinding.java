/*
 * Binds the fragment_notification_comment_item layout into typed final fields: a RelativeLayout
 * row holding a round avatar image and five text views. inflate always inflates without attaching,
 * optionally adds the result to the parent, and then hands the root to bind. bind looks up all six
 * child ids under the root in a fixed order. It returns a binding only if every one is found;
 * otherwise it throws with the resource name of the first missing view. The root itself is held
 * privately and exposed through getRoot.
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

public final class FragmentNotificationCommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All six view fields are assigned once in the constructor and are non-null after bind succeeds,
   * so callers can use them without checks.
   */
  @NonNull
  public final CircleImageView ivCommentHead;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvCommentReplyCitation;

  @NonNull
  public final TextView tvCommentReplyContent;

  @NonNull
  public final TextView tvCommentTime;

  private FragmentNotificationCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivCommentHead, @NonNull TextView tvCommentName,
      @NonNull TextView tvCommentReply, @NonNull TextView tvCommentReplyCitation,
      @NonNull TextView tvCommentReplyContent, @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.ivCommentHead = ivCommentHead;
    this.tvCommentName = tvCommentName;
    this.tvCommentReply = tvCommentReply;
    this.tvCommentReplyCitation = tvCommentReplyCitation;
    this.tvCommentReplyContent = tvCommentReplyContent;
    this.tvCommentTime = tvCommentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the inflated row gets no layout params from a parent
    // until something adds it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater only borrows parent for layout params; the optional addView
    // below does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationCommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the first absent view is reported. If the first five ids resolve but tv_comment_time
    // does not, id holds R.id.tv_comment_time at the break, and the message ends with its name,
    // id/tv_comment_time.
    missingId: {
      id = R.id.iv_comment_head;
      CircleImageView ivCommentHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentHead == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView tvCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply;
      TextView tvCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply_citation;
      TextView tvCommentReplyCitation = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReplyCitation == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply_content;
      TextView tvCommentReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout with a different root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentNotificationCommentItemBinding((RelativeLayout) rootView, ivCommentHead,
          tvCommentName, tvCommentReply, tvCommentReplyCitation, tvCommentReplyContent,
          tvCommentTime);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // exception names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
