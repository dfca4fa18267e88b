/*
 * Wraps the download sort popup layout popup_window_fragment_download_layout. Its RelativeLayout
 * root holds two sort rows, two check images, two labels and a cancel text view, and every one is
 * required. Both inflate overloads pass the inflated root to bind. bind resolves the views in a
 * fixed order and either returns a binding with all fields non-null or throws for the first child
 * it cannot find.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class PopupWindowFragmentDownloadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSortLastReadCheck;

  @NonNull
  public final ImageView ivSortNameCheck;

  @NonNull
  public final RelativeLayout rlSortLastRead;

  @NonNull
  public final RelativeLayout rlSortName;

  @NonNull
  public final RelativeLayout rlSortPopupRoot;

  @NonNull
  public final TextView tvLastRead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSortCancel;

  /**
   * rlSortPopupRoot and rootView are one object. Several parameters share a type, so the call in
   * bind must pass them in exactly this order; swapping two ImageView or two TextView arguments
   * would still compile.
   */
  private PopupWindowFragmentDownloadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSortLastReadCheck, @NonNull ImageView ivSortNameCheck,
      @NonNull RelativeLayout rlSortLastRead, @NonNull RelativeLayout rlSortName,
      @NonNull RelativeLayout rlSortPopupRoot, @NonNull TextView tvLastRead, @NonNull TextView tvName,
      @NonNull TextView tvSortCancel) {
    this.rootView = rootView;
    this.ivSortLastReadCheck = ivSortLastReadCheck;
    this.ivSortNameCheck = ivSortNameCheck;
    this.rlSortLastRead = rlSortLastRead;
    this.rlSortName = rlSortName;
    this.rlSortPopupRoot = rlSortPopupRoot;
    this.tvLastRead = tvLastRead;
    this.tvName = tvName;
    this.tvSortCancel = tvSortCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowFragmentDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and does not attach, leaving the caller to place the root,
    // for example as popup content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowFragmentDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout's own root. Attaching is
    // done separately, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_fragment_download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowFragmentDownloadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is four child lookups, then the root cast, then three more lookups. For example,
    // if tv_name is missing, the checks for iv_sort_last_read_check through tv_last_read have
    // passed and the exception reports tv_name.
    missingId: {
      id = R.id.iv_sort_last_read_check;
      ImageView ivSortLastReadCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSortLastReadCheck == null) {
        break missingId;
      }

      id = R.id.iv_sort_name_check;
      ImageView ivSortNameCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSortNameCheck == null) {
        break missingId;
      }

      id = R.id.rl_sort_last_read;
      RelativeLayout rlSortLastRead = ViewBindings.findChildViewById(rootView, id);
      if (rlSortLastRead == null) {
        break missingId;
      }

      id = R.id.rl_sort_name;
      RelativeLayout rlSortName = ViewBindings.findChildViewById(rootView, id);
      if (rlSortName == null) {
        break missingId;
      }

      // This cast sits in the middle of the sequence. A non-RelativeLayout root therefore surfaces
      // as ClassCastException only after the first four children were found; a missing one of
      // those is reported first, as NullPointerException.
      RelativeLayout rlSortPopupRoot = (RelativeLayout) rootView;

      id = R.id.tv_last_read;
      TextView tvLastRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sort_cancel;
      TextView tvSortCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSortCancel == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as rlSortPopupRoot.
      return new PopupWindowFragmentDownloadLayoutBinding((RelativeLayout) rootView,
          ivSortLastReadCheck, ivSortNameCheck, rlSortLastRead, rlSortName, rlSortPopupRoot,
          tvLastRead, tvName, tvSortCancel);
    }
    // Reached only through a break, with id set to the lookup that returned null. getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
