/*
 * Inflates popup_window_discover_all_status_layout and binds its RelativeLayout and four status
 * TextViews to final fields over a LinearLayout root. Both inflate overloads delegate to bind.
 * bind resolves the five children in declaration order and stops at the first missing one with a
 * NullPointerException naming it.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class PopupWindowDiscoverAllStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlStatusPopupRoot;

  @NonNull
  public final TextView tvStatusAll;

  @NonNull
  public final TextView tvStatusCompleted;

  @NonNull
  public final TextView tvStatusDone;

  @NonNull
  public final TextView tvStatusOnging;

  private PopupWindowDiscoverAllStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlStatusPopupRoot, @NonNull TextView tvStatusAll,
      @NonNull TextView tvStatusCompleted, @NonNull TextView tvStatusDone,
      @NonNull TextView tvStatusOnging) {
    this.rootView = rootView;
    this.rlStatusPopupRoot = rlStatusPopupRoot;
    this.tvStatusAll = tvStatusAll;
    this.tvStatusCompleted = tvStatusCompleted;
    this.tvStatusDone = tvStatusDone;
    this.tvStatusOnging = tvStatusOnging;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowDiscoverAllStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowDiscoverAllStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only as a source of layout params. Attaching happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_discover_all_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowDiscoverAllStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the constructor and lands on the error path with id holding the
    // id of the failing lookup.
    missingId: {
      id = R.id.rl_status_popup_root;
      RelativeLayout rlStatusPopupRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusPopupRoot == null) {
        break missingId;
      }

      id = R.id.tv_status_all;
      TextView tvStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAll == null) {
        break missingId;
      }

      id = R.id.tv_status_completed;
      TextView tvStatusCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCompleted == null) {
        break missingId;
      }

      id = R.id.tv_status_done;
      TextView tvStatusDone = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDone == null) {
        break missingId;
      }

      // This lookup depends on the exact id tv_status_onging; if the layout's id differs, bind
      // throws here.
      id = R.id.tv_status_onging;
      TextView tvStatusOnging = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusOnging == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned non-null. The root cast throws
      // ClassCastException unless the layout's root is a LinearLayout.
      return new PopupWindowDiscoverAllStatusLayoutBinding((LinearLayout) rootView,
          rlStatusPopupRoot, tvStatusAll, tvStatusCompleted, tvStatusDone, tvStatusOnging);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
