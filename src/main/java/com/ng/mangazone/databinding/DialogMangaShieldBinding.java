/*
 * Collects the views of the dialog_manga_shield layout into one holder rooted at a RelativeLayout.
 * These include a HorizontalListView, a progress bar with its text, a cause area and title and
 * recommend texts. inflate builds the tree from the layout and hands its root to bind, which
 * resolves eleven children by ID in a fixed order and passes them, plus the root twice, to the
 * private constructor. The root is stored both as rootView and as rlShield, so both fields name
 * the same object. Any absent child aborts binding with an exception naming that ID.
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
import com.ng.mangazone.common.view.HorizontalListView;

public final class DialogMangaShieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalListView hlvCartoonArr;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMangax;

  /**
   * Typed as a RelativeLayout and found among the root's descendants, so it is a separate view
   * from rootView and from rlShield.
   */
  @NonNull
  public final RelativeLayout llShield;

  @NonNull
  public final ProgressBar pbProgressInfo;

  /**
   * Always the same object as rootView; bind fills it from the root instead of by lookup.
   */
  @NonNull
  public final RelativeLayout rlShield;

  @NonNull
  public final RelativeLayout rlShieldCause;

  @NonNull
  public final TextView tvMangaRecommend;

  @NonNull
  public final TextView tvProgressInfo;

  @NonNull
  public final TextView tvShieldCause;

  @NonNull
  public final TextView tvShieldCauseInfo;

  @NonNull
  public final TextView tvShieldTitle;

  private DialogMangaShieldBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalListView hlvCartoonArr, @NonNull ImageView ivClose,
      @NonNull ImageView ivMangax, @NonNull RelativeLayout llShield,
      @NonNull ProgressBar pbProgressInfo, @NonNull RelativeLayout rlShield,
      @NonNull RelativeLayout rlShieldCause, @NonNull TextView tvMangaRecommend,
      @NonNull TextView tvProgressInfo, @NonNull TextView tvShieldCause,
      @NonNull TextView tvShieldCauseInfo, @NonNull TextView tvShieldTitle) {
    this.rootView = rootView;
    this.hlvCartoonArr = hlvCartoonArr;
    this.ivClose = ivClose;
    this.ivMangax = ivMangax;
    this.llShield = llShield;
    this.pbProgressInfo = pbProgressInfo;
    this.rlShield = rlShield;
    this.rlShieldCause = rlShieldCause;
    this.tvMangaRecommend = tvMangaRecommend;
    this.tvProgressInfo = tvProgressInfo;
    this.tvShieldCause = tvShieldCause;
    this.tvShieldCauseInfo = tvShieldCauseInfo;
    this.tvShieldTitle = tvShieldTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMangaShieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMangaShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_manga_shield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMangaShieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and id is updated before each, so when several views are
      // missing only the first in this sequence is reported.
      id = R.id.hlv_cartoon_arr;
      HorizontalListView hlvCartoonArr = ViewBindings.findChildViewById(rootView, id);
      if (hlvCartoonArr == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_mangax;
      ImageView ivMangax = ViewBindings.findChildViewById(rootView, id);
      if (ivMangax == null) {
        break missingId;
      }

      id = R.id.ll_shield;
      RelativeLayout llShield = ViewBindings.findChildViewById(rootView, id);
      if (llShield == null) {
        break missingId;
      }

      id = R.id.pb_progress_info;
      ProgressBar pbProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressInfo == null) {
        break missingId;
      }

      // No lookup here: ViewBindings.findChildViewById searches only below the given view and
      // never returns the view itself, so the root is cast and reused for this field instead.
      RelativeLayout rlShield = (RelativeLayout) rootView;

      id = R.id.rl_shield_cause;
      RelativeLayout rlShieldCause = ViewBindings.findChildViewById(rootView, id);
      if (rlShieldCause == null) {
        break missingId;
      }

      id = R.id.tv_manga_recommend;
      TextView tvMangaRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaRecommend == null) {
        break missingId;
      }

      id = R.id.tv_progress_info;
      TextView tvProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressInfo == null) {
        break missingId;
      }

      id = R.id.tv_shield_cause;
      TextView tvShieldCause = ViewBindings.findChildViewById(rootView, id);
      if (tvShieldCause == null) {
        break missingId;
      }

      id = R.id.tv_shield_cause_info;
      TextView tvShieldCauseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShieldCauseInfo == null) {
        break missingId;
      }

      id = R.id.tv_shield_title;
      TextView tvShieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShieldTitle == null) {
        break missingId;
      }

      // rootView is cast once more for the first argument; together with the cast already done for
      // rlShield, both fields end up holding one object.
      return new DialogMangaShieldBinding((RelativeLayout) rootView, hlvCartoonArr, ivClose, ivMangax,
          llShield, pbProgressInfo, rlShield, rlShieldCause, tvMangaRecommend,
          tvProgressInfo, tvShieldCause, tvShieldCauseInfo, tvShieldTitle);
    }
    // Reached only through a break, with id holding the failed lookup's ID; the exception type is
    // NullPointerException even though the cause is a layout that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
