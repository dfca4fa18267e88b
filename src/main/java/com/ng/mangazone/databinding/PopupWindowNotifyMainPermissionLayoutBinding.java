/*
 * Wraps the inflated main notification-permission popup: a RelativeLayout root holding an image, a
 * content LinearLayout and a text view. The inflate overloads end in bind. bind finds those three
 * views by id, in that order, and builds the object only if all of them exist. Otherwise it throws
 * with the resource name of the first missing id.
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

public final class PopupWindowNotifyMainPermissionLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot; filled by casting the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotifyMainGroup;

  @NonNull
  public final LinearLayout llNotifyMainContent;

  @NonNull
  public final TextView tvNotifyMainGetNotifications;

  private PopupWindowNotifyMainPermissionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotifyMainGroup, @NonNull LinearLayout llNotifyMainContent,
      @NonNull TextView tvNotifyMainGetNotifications) {
    this.rootView = rootView;
    this.ivNotifyMainGroup = ivNotifyMainGroup;
    this.llNotifyMainContent = llNotifyMainContent;
    this.tvNotifyMainGetNotifications = tvNotifyMainGetNotifications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowNotifyMainPermissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowNotifyMainPermissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's own top view. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.popup_window_notify_main_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows the attach step, so a missing child throws after the root has joined parent.
    return bind(root);
  }

  /**
   * A rootView that is not a RelativeLayout fails the cast at construction, after the three
   * lookups succeed.
   */
  @NonNull
  public static PopupWindowNotifyMainPermissionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If only tv_notify_main_get_notifications is absent, the first two lookups pass and id
      // holds that third id when the block is left.
      id = R.id.iv_notify_main_group;
      ImageView ivNotifyMainGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyMainGroup == null) {
        break missingId;
      }

      id = R.id.ll_notify_main_content;
      LinearLayout llNotifyMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llNotifyMainContent == null) {
        break missingId;
      }

      id = R.id.tv_notify_main_get_notifications;
      TextView tvNotifyMainGetNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyMainGetNotifications == null) {
        break missingId;
      }

      return new PopupWindowNotifyMainPermissionLayoutBinding((RelativeLayout) rootView,
          ivNotifyMainGroup, llNotifyMainContent, tvNotifyMainGetNotifications);
    }
    // Runs only after a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
