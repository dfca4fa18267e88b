/*
 * Gives typed access to the seven named child views of R.layout.dialog_update_new_app, whose root
 * is a RelativeLayout. The two inflate overloads inflate that layout and route the root through
 * bind, which can also wrap a tree inflated elsewhere. bind resolves every child by ID in a fixed
 * order and builds the instance only when all are present. Otherwise it throws, naming the first
 * missing ID.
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

public final class DialogUpdateNewAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar pbUpdateInfo;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  /**
   * This is private and only bind calls it, after every view has been found, so none of the final
   * fields is ever null.
   */
  private DialogUpdateNewAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull ProgressBar pbUpdateInfo,
      @NonNull RelativeLayout rlUpdate, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.pbUpdateInfo = pbUpdateInfo;
    this.rlUpdate = rlUpdate;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateNewAppBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false). The root's XML layout parameters are not
    // resolved against any container, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateNewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_new_app, parent, false);
    // Attaching is done here rather than by inflate, which was told false. parent must be non-null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateNewAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      // findChildViewById is generic, so the ImageView type is checked at this assignment. A view
      // of another type under this ID throws ClassCastException.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pb_update_info;
      ProgressBar pbUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdateInfo == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new DialogUpdateNewAppBinding((RelativeLayout) rootView, ivClose, ivIcon, pbUpdateInfo,
          rlUpdate, tvContent, tvTitle, tvUpdate);
    }
    // This is reached only through a break, with id still holding the ID whose lookup returned
    // null. That ID's name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
