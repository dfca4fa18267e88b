/*
 * Keeps typed references to the views of the download detail screen. The inflate overloads inflate
 * the layout and pass its root to bind, and callers that already hold a root can call bind
 * directly. bind checks nine required children in a fixed order and stops at the first missing
 * one, so an instance exists only when every final field holds a view.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ActivityDownloadDetailBinding implements ViewBinding {
  /**
   * The layout's top view, kept as the RelativeLayout that bind casts it to and getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvDownloadDetail;

  @NonNull
  public final LinearLayout llBottomLayout;

  /**
   * Binding object for the included title layout, built from the view found under rl_title, rather
   * than the view itself.
   */
  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final TextView tvAllState;

  @NonNull
  public final TextView tvAvailableSize;

  @NonNull
  public final TextView tvDownloadMore;

  @NonNull
  public final TextView tvDownloadSize;

  @NonNull
  public final TextView tvUsedSize;

  @NonNull
  public final View vLineAllState;

  /**
   * Private, so bind is the only way in, and every argument has already been checked for null.
   */
  private ActivityDownloadDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvDownloadDetail, @NonNull LinearLayout llBottomLayout,
      @NonNull LayoutTitleBinding rlTitle, @NonNull TextView tvAllState,
      @NonNull TextView tvAvailableSize, @NonNull TextView tvDownloadMore,
      @NonNull TextView tvDownloadSize, @NonNull TextView tvUsedSize,
      @NonNull View vLineAllState) {
    this.rootView = rootView;
    this.gvDownloadDetail = gvDownloadDetail;
    this.llBottomLayout = llBottomLayout;
    this.rlTitle = rlTitle;
    this.tvAllState = tvAllState;
    this.tvAvailableSize = tvAvailableSize;
    this.tvDownloadMore = tvDownloadMore;
    this.tvDownloadSize = tvDownloadSize;
    this.tvUsedSize = tvUsedSize;
    this.vLineAllState = vLineAllState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root itself; a non-null parent still lets it
    // build layout params from the root's layout attributes, and attaching is done below instead.
    View root = inflater.inflate(R.layout.activity_download_detail, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was not found.
    // For example, if only tv_used_size is absent, the first seven lookups pass, id is
    // R.id.tv_used_size, and the thrown message names that view.
    missingId: {
      id = R.id.gv_download_detail;
      GridView gvDownloadDetail = ViewBindings.findChildViewById(rootView, id);
      if (gvDownloadDetail == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      // Built as soon as the title root is found; if a later view is missing, this binding is
      // discarded with the rest.
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      id = R.id.tv_all_state;
      TextView tvAllState = ViewBindings.findChildViewById(rootView, id);
      if (tvAllState == null) {
        break missingId;
      }

      id = R.id.tv_available_size;
      TextView tvAvailableSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSize == null) {
        break missingId;
      }

      id = R.id.tv_download_more;
      TextView tvDownloadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadMore == null) {
        break missingId;
      }

      id = R.id.tv_download_size;
      TextView tvDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSize == null) {
        break missingId;
      }

      id = R.id.tv_used_size;
      TextView tvUsedSize = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedSize == null) {
        break missingId;
      }

      id = R.id.v_line_all_state;
      View vLineAllState = ViewBindings.findChildViewById(rootView, id);
      if (vLineAllState == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ActivityDownloadDetailBinding((RelativeLayout) rootView, gvDownloadDetail,
          llBottomLayout, binding_rlTitle, tvAllState, tvAvailableSize, tvDownloadMore,
          tvDownloadSize, tvUsedSize, vLineAllState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
