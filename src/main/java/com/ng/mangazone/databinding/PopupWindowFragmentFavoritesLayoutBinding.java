/*
 * Wraps the favorites filter popup layout popup_window_fragment_favorites_layout. Its outer view
 * is a LinearLayout holding a separate RelativeLayout container, six filter rows, a take-up row,
 * an arrow image and six count text views. Both inflate overloads hand the inflated root to bind.
 * bind resolves all fifteen children by id in a fixed order and stores them in public final
 * fields. It returns only when every child is present and the root is a LinearLayout; otherwise it
 * throws. The constructor is private, so every instance comes from bind.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class PopupWindowFragmentFavoritesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilterArrow;

  /**
   * Unlike the RelativeLayout-rooted popups, this container is a child found by id, not the root
   * itself. The two are different objects, and getRoot returns the outer LinearLayout.
   */
  @NonNull
  public final RelativeLayout rlFavoritesPupRoot;

  @NonNull
  public final RelativeLayout rlFilterAll;

  @NonNull
  public final RelativeLayout rlFilterCompleted;

  @NonNull
  public final RelativeLayout rlFilterOngoing;

  @NonNull
  public final RelativeLayout rlFilterRead;

  @NonNull
  public final RelativeLayout rlFilterUnread;

  @NonNull
  public final RelativeLayout rlFilterUpdated;

  @NonNull
  public final RelativeLayout rlTakeUp;

  @NonNull
  public final TextView tvFilterAllNumber;

  @NonNull
  public final TextView tvFilterCompletedNumber;

  @NonNull
  public final TextView tvFilterOngoingNumber;

  @NonNull
  public final TextView tvFilterReadNumber;

  @NonNull
  public final TextView tvFilterUpdatedNumber;

  @NonNull
  public final TextView tvRlFilterUnreadNumber;

  /**
   * Fifteen views are passed positionally, and eight of them are RelativeLayouts and six are
   * TextViews. Reordering arguments in the bind call would still compile but would bind the wrong
   * views to these fields.
   */
  private PopupWindowFragmentFavoritesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilterArrow, @NonNull RelativeLayout rlFavoritesPupRoot,
      @NonNull RelativeLayout rlFilterAll, @NonNull RelativeLayout rlFilterCompleted,
      @NonNull RelativeLayout rlFilterOngoing, @NonNull RelativeLayout rlFilterRead,
      @NonNull RelativeLayout rlFilterUnread, @NonNull RelativeLayout rlFilterUpdated,
      @NonNull RelativeLayout rlTakeUp, @NonNull TextView tvFilterAllNumber,
      @NonNull TextView tvFilterCompletedNumber, @NonNull TextView tvFilterOngoingNumber,
      @NonNull TextView tvFilterReadNumber, @NonNull TextView tvFilterUpdatedNumber,
      @NonNull TextView tvRlFilterUnreadNumber) {
    this.rootView = rootView;
    this.ivFilterArrow = ivFilterArrow;
    this.rlFavoritesPupRoot = rlFavoritesPupRoot;
    this.rlFilterAll = rlFilterAll;
    this.rlFilterCompleted = rlFilterCompleted;
    this.rlFilterOngoing = rlFilterOngoing;
    this.rlFilterRead = rlFilterRead;
    this.rlFilterUnread = rlFilterUnread;
    this.rlFilterUpdated = rlFilterUpdated;
    this.rlTakeUp = rlTakeUp;
    this.tvFilterAllNumber = tvFilterAllNumber;
    this.tvFilterCompletedNumber = tvFilterCompletedNumber;
    this.tvFilterOngoingNumber = tvFilterOngoingNumber;
    this.tvFilterReadNumber = tvFilterReadNumber;
    this.tvFilterUpdatedNumber = tvFilterUpdatedNumber;
    this.tvRlFilterUnreadNumber = tvRlFilterUnreadNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowFragmentFavoritesLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until a caller supplies
    // some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowFragmentFavoritesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The manual addView below runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.popup_window_fragment_favorites_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowFragmentFavoritesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If any of the fifteen lookups fails, control breaks out of the block. id is reassigned
    // before each lookup, so it always holds the id that failed, and only the first missing view
    // in this order is reported.
    missingId: {
      id = R.id.iv_filter_arrow;
      ImageView ivFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterArrow == null) {
        break missingId;
      }

      id = R.id.rl_favorites_pup_root;
      RelativeLayout rlFavoritesPupRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlFavoritesPupRoot == null) {
        break missingId;
      }

      id = R.id.rl_filter_all;
      RelativeLayout rlFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterAll == null) {
        break missingId;
      }

      id = R.id.rl_filter_completed;
      RelativeLayout rlFilterCompleted = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterCompleted == null) {
        break missingId;
      }

      id = R.id.rl_filter_ongoing;
      RelativeLayout rlFilterOngoing = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterOngoing == null) {
        break missingId;
      }

      id = R.id.rl_filter_read;
      RelativeLayout rlFilterRead = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterRead == null) {
        break missingId;
      }

      id = R.id.rl_filter_unread;
      RelativeLayout rlFilterUnread = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterUnread == null) {
        break missingId;
      }

      id = R.id.rl_filter_updated;
      RelativeLayout rlFilterUpdated = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterUpdated == null) {
        break missingId;
      }

      // rl_take_up is checked after the six filter rows. If both rl_filter_read and rl_take_up are
      // missing, the message names rl_filter_read.
      id = R.id.rl_take_up;
      RelativeLayout rlTakeUp = ViewBindings.findChildViewById(rootView, id);
      if (rlTakeUp == null) {
        break missingId;
      }

      id = R.id.tv_filter_all_number;
      TextView tvFilterAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAllNumber == null) {
        break missingId;
      }

      id = R.id.tv_filter_completed_number;
      TextView tvFilterCompletedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCompletedNumber == null) {
        break missingId;
      }

      id = R.id.tv_filter_ongoing_number;
      TextView tvFilterOngoingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOngoingNumber == null) {
        break missingId;
      }

      id = R.id.tv_filter_read_number;
      TextView tvFilterReadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterReadNumber == null) {
        break missingId;
      }

      id = R.id.tv_filter_updated_number;
      TextView tvFilterUpdatedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterUpdatedNumber == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all fifteen children exist under
      // rootView.
      id = R.id.tv_rl_filter_unread_number;
      TextView tvRlFilterUnreadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRlFilterUnreadNumber == null) {
        break missingId;
      }

      // The cast happens only after every lookup passes. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new PopupWindowFragmentFavoritesLayoutBinding((LinearLayout) rootView, ivFilterArrow,
          rlFavoritesPupRoot, rlFilterAll, rlFilterCompleted, rlFilterOngoing, rlFilterRead,
          rlFilterUnread, rlFilterUpdated, rlTakeUp, tvFilterAllNumber, tvFilterCompletedNumber,
          tvFilterOngoingNumber, tvFilterReadNumber, tvFilterUpdatedNumber, tvRlFilterUnreadNumber);
    }
    // For example, a layout without tv_filter_ongoing_number leaves id at
    // R.id.tv_filter_ongoing_number. The message then gives that id's full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
