/*
 * Binds the notification settings layout, exposing two ImageViews and two RelativeLayout rows
 * under a LinearLayout root. Callers use the inflate overloads to create the view tree. The same
 * resolution path also runs from bind on a view that already exists. bind checks four ids in a
 * fixed order and stops at the first one that is absent. Only when every lookup succeeds does the
 * private constructor store the references, so a returned instance never holds a null view.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommentNotifications;

  @NonNull
  public final ImageView ivMangaUpdateNotifications;

  @NonNull
  public final RelativeLayout rlCommentNotifications;

  @NonNull
  public final RelativeLayout rlMangaUpdateNotifications;

  private ActivityNotificationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommentNotifications, @NonNull ImageView ivMangaUpdateNotifications,
      @NonNull RelativeLayout rlCommentNotifications,
      @NonNull RelativeLayout rlMangaUpdateNotifications) {
    this.rootView = rootView;
    this.ivCommentNotifications = ivCommentNotifications;
    this.ivMangaUpdateNotifications = ivMangaUpdateNotifications;
    this.rlCommentNotifications = rlCommentNotifications;
    this.rlMangaUpdateNotifications = rlMangaUpdateNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for its layout params but is never attached by the
   * inflater. When attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    // The last id looked up is reported when a required view is missing.
    int id;
    // Order of checks: both icons first, then both rows. If the comment icon and the update row
    // are both missing, only the comment icon is reported, because the block exits at the first
    // null.
    missingId: {
      id = R.id.iv_comment_notifications;
      ImageView ivCommentNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentNotifications == null) {
        break missingId;
      }

      id = R.id.iv_manga_update_notifications;
      ImageView ivMangaUpdateNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivMangaUpdateNotifications == null) {
        break missingId;
      }

      id = R.id.rl_comment_notifications;
      RelativeLayout rlCommentNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentNotifications == null) {
        break missingId;
      }

      id = R.id.rl_manga_update_notifications;
      RelativeLayout rlMangaUpdateNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rlMangaUpdateNotifications == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; a layout with another root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ActivityNotificationSettingsBinding((LinearLayout) rootView,
          ivCommentNotifications, ivMangaUpdateNotifications, rlCommentNotifications,
          rlMangaUpdateNotifications);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, such as
    // one ending in id/rl_manga_update_notifications. That name is then appended to the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
