/*
 * Wraps the inflated favorites notification-permission popup, which has a RelativeLayout root and
 * four required descendants. Both inflate overloads finish in bind. bind finds the image, the
 * content LinearLayout, the ok RelativeLayout and the never-remind text by id, in that order. It
 * builds the object only when all four are found; otherwise it throws naming the first missing id.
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

public final class PopupWindowNotifyFavoritesPermissionLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind fills it by casting the passed view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotifyFavoritesGroup;

  @NonNull
  public final LinearLayout llNotifyFavoritesContent;

  @NonNull
  public final RelativeLayout rlFavoritesOk;

  @NonNull
  public final TextView tvNotifyFavoritesNeverRemind;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private PopupWindowNotifyFavoritesPermissionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotifyFavoritesGroup, @NonNull LinearLayout llNotifyFavoritesContent,
      @NonNull RelativeLayout rlFavoritesOk, @NonNull TextView tvNotifyFavoritesNeverRemind) {
    this.rootView = rootView;
    this.ivNotifyFavoritesGroup = ivNotifyFavoritesGroup;
    this.llNotifyFavoritesContent = llNotifyFavoritesContent;
    this.rlFavoritesOk = rlFavoritesOk;
    this.tvNotifyFavoritesNeverRemind = tvNotifyFavoritesNeverRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowNotifyFavoritesPermissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, with parent used only for layout parameters. With
   * attachToParent true, the root is then added by hand, which needs a non-null parent.
   */
  @NonNull
  public static PopupWindowNotifyFavoritesPermissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_notify_favorites_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's RelativeLayout top view; otherwise the cast at construction
   * throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static PopupWindowNotifyFavoritesPermissionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the message: if both iv_notify_favorites_group and rl_favorites_ok were
      // absent, the exception names iv_notify_favorites_group.
      id = R.id.iv_notify_favorites_group;
      ImageView ivNotifyFavoritesGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyFavoritesGroup == null) {
        break missingId;
      }

      id = R.id.ll_notify_favorites_content;
      LinearLayout llNotifyFavoritesContent = ViewBindings.findChildViewById(rootView, id);
      if (llNotifyFavoritesContent == null) {
        break missingId;
      }

      // Found among the root's descendants only, so this RelativeLayout is an inner view distinct
      // from rootView.
      id = R.id.rl_favorites_ok;
      RelativeLayout rlFavoritesOk = ViewBindings.findChildViewById(rootView, id);
      if (rlFavoritesOk == null) {
        break missingId;
      }

      id = R.id.tv_notify_favorites_never_remind;
      TextView tvNotifyFavoritesNeverRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyFavoritesNeverRemind == null) {
        break missingId;
      }

      return new PopupWindowNotifyFavoritesPermissionLayoutBinding((RelativeLayout) rootView,
          ivNotifyFavoritesGroup, llNotifyFavoritesContent, rlFavoritesOk,
          tvNotifyFavoritesNeverRemind);
    }
    // getResourceName turns the failing id into a package:type/entry string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
