/*
 * Exposes the views of the notification detail layout as typed final fields: a LinearLayout root
 * and three TextViews for content, time and title. Both inflate overloads build the layout and
 * pass the resulting view to bind. bind resolves each child by id, then either calls the private
 * constructor or throws. Once built, the holder's references never change.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ActivityNotificationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotificationDetailContent;

  @NonNull
  public final TextView tvNotificationDetailTime;

  @NonNull
  public final TextView tvNotificationDetailTitle;

  /**
   * Reached only from bind, after every lookup has returned a non-null view, which is why all
   * fields can be marked NonNull.
   */
  private ActivityNotificationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNotificationDetailContent, @NonNull TextView tvNotificationDetailTime,
      @NonNull TextView tvNotificationDetailTitle) {
    this.rootView = rootView;
    this.tvNotificationDetailContent = tvNotificationDetailContent;
    this.tvNotificationDetailTime = tvNotificationDetailTime;
    this.tvNotificationDetailTitle = tvNotificationDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent, so the root's layout params come from it, but it is told not to
   * attach; attaching is done by hand below. Passing attachToParent true with a null parent
   * therefore fails with a NullPointerException at addView.
   */
  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDetailBinding bind(@NonNull View rootView) {
    // The last id looked up is reported when a required view is missing.
    int id;
    // The lookups run in the order content, time, title, and the first one that returns null
    // breaks out. For example, if only the time view is absent, id still holds
    // R.id.tv_notification_detail_time when control falls through to the throw.
    missingId: {
      id = R.id.tv_notification_detail_content;
      TextView tvNotificationDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_notification_detail_time;
      TextView tvNotificationDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_notification_detail_title;
      TextView tvNotificationDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDetailTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type throws ClassCastException
      // here, even after all three lookups have succeeded.
      return new ActivityNotificationDetailBinding((LinearLayout) rootView,
          tvNotificationDetailContent, tvNotificationDetailTime, tvNotificationDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
