/*
 * Binds the fragment_notification_item layout into typed final fields: a RelativeLayout row with
 * title, description and time text views. The rlCommentsRoot field is not looked up by id; it is
 * the root view itself, so it and getRoot return the same object. inflate always inflates without
 * attaching, optionally adds the row to the parent, and passes it to bind. bind checks the three
 * text view ids in order and throws, naming the first one absent.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class FragmentNotificationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is the same instance as rootView, since bind casts the root and passes it in for
   * both.
   */
  @NonNull
  public final RelativeLayout rlCommentsRoot;

  @NonNull
  public final TextView tvNotificationDescription;

  @NonNull
  public final TextView tvNotificationTime;

  @NonNull
  public final TextView tvNotificationTitle;

  private FragmentNotificationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCommentsRoot, @NonNull TextView tvNotificationDescription,
      @NonNull TextView tvNotificationTime, @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.rlCommentsRoot = rlCommentsRoot;
    this.tvNotificationDescription = tvNotificationDescription;
    this.tvNotificationTime = tvNotificationTime;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params from a parent are applied to the row's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets parent serve only for layout params; if attachToParent is true, the
    // addView call below requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // There is no lookup here: the root is reused as rlCommentsRoot. A root that is not a
      // RelativeLayout throws ClassCastException before any id is checked.
      RelativeLayout rlCommentsRoot = (RelativeLayout) rootView;

      // The checks run description, then time, then title. If description and time resolve but
      // tv_notification_title does not, id holds R.id.tv_notification_title when the block is
      // left.
      id = R.id.tv_notification_description;
      TextView tvNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDescription == null) {
        break missingId;
      }

      id = R.id.tv_notification_time;
      TextView tvNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTime == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as rlCommentsRoot.
      return new FragmentNotificationItemBinding((RelativeLayout) rootView, rlCommentsRoot,
          tvNotificationDescription, tvNotificationTime, tvNotificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
