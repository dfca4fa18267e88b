/*
 * Gives typed access to four child views of popup_window_notify_notification_permission_layout
 * under a RelativeLayout root. inflate builds the view tree and hands the root to bind, and bind
 * can also be called directly on a root that is already inflated. bind looks the IDs up one by one
 * and throws at the first view it cannot find, so a built binding never holds null.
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

public final class PopupWindowNotifyNotificationPermissionLayoutBinding implements ViewBinding {
  /**
   * The layout's root, held as RelativeLayout because bind casts it to that type; getRoot returns
   * this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotifyNotificationGroup;

  @NonNull
  public final LinearLayout llNotifyFavoritesContent;

  @NonNull
  public final RelativeLayout rlNotifyNotificationGetNotifications;

  @NonNull
  public final TextView tvNotifyNotificationNeverRemind;

  private PopupWindowNotifyNotificationPermissionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotifyNotificationGroup, @NonNull LinearLayout llNotifyFavoritesContent,
      @NonNull RelativeLayout rlNotifyNotificationGetNotifications,
      @NonNull TextView tvNotifyNotificationNeverRemind) {
    this.rootView = rootView;
    this.ivNotifyNotificationGroup = ivNotifyNotificationGroup;
    this.llNotifyFavoritesContent = llNotifyFavoritesContent;
    this.rlNotifyNotificationGetNotifications = rlNotifyNotificationGetNotifications;
    this.tvNotifyNotificationNeverRemind = tvNotifyNotificationNeverRemind;
  }

  /**
   * Returns the root view that was given to bind, typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowNotifyNotificationPermissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the inflater can build the root's
   * layout params from it while the addView below does the attaching; when attachToParent is true,
   * parent must be non-null.
   */
  @NonNull
  public static PopupWindowNotifyNotificationPermissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_notify_notification_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowNotifyNotificationPermissionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break the variable names the first missing
    // view in lookup order; if ll_notify_favorites_content is absent, for example, the two IDs
    // after it are never searched and that ID is the one reported.
    missingId: {
      id = R.id.iv_notify_notification_group;
      ImageView ivNotifyNotificationGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyNotificationGroup == null) {
        break missingId;
      }

      id = R.id.ll_notify_favorites_content;
      LinearLayout llNotifyFavoritesContent = ViewBindings.findChildViewById(rootView, id);
      if (llNotifyFavoritesContent == null) {
        break missingId;
      }

      id = R.id.rl_notify_notification_get_notifications;
      RelativeLayout rlNotifyNotificationGetNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifyNotificationGetNotifications == null) {
        break missingId;
      }

      id = R.id.tv_notify_notification_never_remind;
      TextView tvNotifyNotificationNeverRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyNotificationNeverRemind == null) {
        break missingId;
      }

      return new PopupWindowNotifyNotificationPermissionLayoutBinding((RelativeLayout) rootView,
          ivNotifyNotificationGroup, llNotifyFavoritesContent, rlNotifyNotificationGetNotifications,
          tvNotifyNotificationNeverRemind);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
