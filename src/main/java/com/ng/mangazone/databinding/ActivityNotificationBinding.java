/*
 * Keeps typed references to the views of the activity_notification layout: three RelativeLayouts,
 * six TextViews and a ViewPager, all under a LinearLayout root. The inflate overloads inflate that
 * layout and delegate to bind. bind takes the root as llNotificationRoot, then resolves the ten
 * remaining children in a fixed order and throws with the resource name of the first one missing.
 * getRoot and llNotificationRoot return the same object.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ng.mangazone.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView; bind assigns it straight from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout llNotificationRoot;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeCommentCount;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationCount;

  @NonNull
  public final ViewPager vpNotification;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNotificationRoot, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlLike, @NonNull RelativeLayout rlNotification,
      @NonNull TextView tvComment, @NonNull TextView tvCommentCount, @NonNull TextView tvLike,
      @NonNull TextView tvLikeCommentCount, @NonNull TextView tvNotification,
      @NonNull TextView tvNotificationCount, @NonNull ViewPager vpNotification) {
    this.rootView = rootView;
    this.llNotificationRoot = llNotificationRoot;
    this.rlComment = rlComment;
    this.rlLike = rlLike;
    this.rlNotification = rlNotification;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvLike = tvLike;
    this.tvLikeCommentCount = tvLikeCommentCount;
    this.tvNotification = tvNotification;
    this.tvNotificationCount = tvNotificationCount;
    this.vpNotification = vpNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; that happens in the branch below, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Taken before id is first assigned, which compiles because no break can happen until a
      // lookup has set id; the cast throws ClassCastException right away for a root that is not a
      // LinearLayout.
      LinearLayout llNotificationRoot = (LinearLayout) rootView;

      // From here each id is set just before its lookup. For example, if tv_like_comment_count is
      // missing, the six lookups before it pass and the exception names that view.
      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_like;
      RelativeLayout rlLike = ViewBindings.findChildViewById(rootView, id);
      if (rlLike == null) {
        break missingId;
      }

      id = R.id.rl_notification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_comment_count;
      TextView tvLikeCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_count;
      TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      id = R.id.vp_notification;
      // The generic lookup is cast to ViewPager on assignment, so a view with this id of another
      // type fails with ClassCastException rather than with a missing-view error.
      ViewPager vpNotification = ViewBindings.findChildViewById(rootView, id);
      if (vpNotification == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeed; the root appears twice in the arguments, as
      // rootView and as llNotificationRoot.
      return new ActivityNotificationBinding((LinearLayout) rootView, llNotificationRoot, rlComment,
          rlLike, rlNotification, tvComment, tvCommentCount, tvLike, tvLikeCommentCount,
          tvNotification, tvNotificationCount, vpNotification);
    }
    // id still holds the value set before the failed lookup, and getResourceName converts it for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
