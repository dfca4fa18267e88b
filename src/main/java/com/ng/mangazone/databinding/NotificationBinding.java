/*
 * Inflates the notification layout and binds its image, progress bar, title and progress text
 * views into final fields. Both inflate overloads end in bind, which looks up the four required
 * children in a fixed order. It then either builds the binding around a RelativeLayout root or
 * throws, naming the first absent id.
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

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final ProgressBar notificationProgressbar;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final TextView progress;

  private NotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView notificationImage,
      @NonNull ProgressBar notificationProgressbar, @NonNull TextView notificationTitle,
      @NonNull TextView progress) {
    this.rootView = rootView;
    this.notificationImage = notificationImage;
    this.notificationProgressbar = notificationProgressbar;
    this.notificationTitle = notificationTitle;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is created detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching is done by addView below, which
    // throws NullPointerException if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each lookup, so a break leaves it pointing at the failing view.
    // For example, if the image and progress bar exist but notification_title does not, the
    // exception message carries notification_title's resource name and progress is never searched.
    missingId: {
      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_progressbar;
      ProgressBar notificationProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationProgressbar == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new NotificationBinding((RelativeLayout) rootView, notificationImage,
          notificationProgressbar, notificationTitle, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
