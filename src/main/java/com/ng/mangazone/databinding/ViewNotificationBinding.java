/*
 * Wraps an inflated notification layout whose root is a RelativeLayout, exposing four descendant
 * views, among them a ProgressBar, as typed final fields. Either inflate overload inflates the
 * layout and hands the tree to bind. bind checks the four IDs in a fixed order and throws a
 * NullPointerException naming the first one absent, so a built instance never holds a null field.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ViewNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationContent;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ProgressBar pbLoadingCircle;

  /**
   * Private; instances come only from bind, after all four lookups succeed.
   */
  private ViewNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationContent, @NonNull ImageView notificationImage,
      @NonNull TextView notificationTitle, @NonNull ProgressBar pbLoadingCircle) {
    this.rootView = rootView;
    this.notificationContent = notificationContent;
    this.notificationImage = notificationImage;
    this.notificationTitle = notificationTitle;
    this.pbLoadingCircle = pbLoadingCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root rather than parent; attachment follows
    // by hand and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id naming it; falling through to the return means all four
    // views were found.
    missingId: {
      id = R.id.notification_content;
      TextView notificationContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.pb_loading_circle;
      ProgressBar pbLoadingCircle = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingCircle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a RelativeLayout throws ClassCastException
      // only after every child lookup has passed.
      return new ViewNotificationBinding((RelativeLayout) rootView, notificationContent,
          notificationImage, notificationTitle, pbLoadingCircle);
    }
    // For instance, a tree lacking pb_loading_circle passes three lookups and then arrives here
    // with id set to R.id.pb_loading_circle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
