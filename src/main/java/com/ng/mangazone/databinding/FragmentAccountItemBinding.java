/*
 * Binds the fragment_account_item layout, a LinearLayout row, to two image views, three text views
 * and two plain Views. inflate either leaves the row detached or adds it to the given parent, and
 * in both cases hands it to bind. bind finds all seven children by id in declaration order and
 * throws for the first one that is absent. The resulting holder only keeps references, so callers
 * read and change the views through its public final fields.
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

public final class FragmentAccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownloadOverWifiOnly;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvClearCacheSize;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotificationUnreadCount;

  @NonNull
  public final View viewLongLine;

  @NonNull
  public final View viewShortLine;

  /**
   * Called only from bind after every lookup has succeeded; it does no checks of its own.
   */
  private FragmentAccountItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDownloadOverWifiOnly, @NonNull ImageView ivRightArrow,
      @NonNull TextView tvClearCacheSize, @NonNull TextView tvName,
      @NonNull TextView tvNotificationUnreadCount, @NonNull View viewLongLine,
      @NonNull View viewShortLine) {
    this.rootView = rootView;
    this.ivDownloadOverWifiOnly = ivDownloadOverWifiOnly;
    this.ivRightArrow = ivRightArrow;
    this.tvClearCacheSize = tvClearCacheSize;
    this.tvName = tvName;
    this.tvNotificationUnreadCount = tvNotificationUnreadCount;
    this.viewLongLine = viewLongLine;
    this.viewShortLine = viewShortLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and no attaching, which leaves the caller to add
    // the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root layout params from that parent and still
    // returns the new root, which bind needs. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_download_over_wifi_only;
      ImageView ivDownloadOverWifiOnly = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadOverWifiOnly == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache_size;
      TextView tvClearCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notification_unread_count;
      // Every child is required, so a layout without tv_notification_unread_count makes bind throw
      // rather than leave this field null.
      TextView tvNotificationUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationUnreadCount == null) {
        break missingId;
      }

      id = R.id.view_long_line;
      View viewLongLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLongLine == null) {
        break missingId;
      }

      id = R.id.view_short_line;
      View viewShortLine = ViewBindings.findChildViewById(rootView, id);
      if (viewShortLine == null) {
        break missingId;
      }

      // The two Views, the two ImageViews and the three TextViews share types, so these arguments
      // must stay in the constructor's order. A swap would compile and bind the wrong views
      // without any error.
      return new FragmentAccountItemBinding((LinearLayout) rootView, ivDownloadOverWifiOnly,
          ivRightArrow, tvClearCacheSize, tvName, tvNotificationUnreadCount, viewLongLine,
          viewShortLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
