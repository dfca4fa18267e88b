/*
 * Binds the view_read_ad2 layout to named fields: a RelativeLayout with ad title and summary text,
 * several image views, a placeholder frame, a text row and a top divider. Inflating goes through
 * the three-argument inflate, which always ends in bind, so both creation paths share one
 * validation. bind looks up eleven children one by one in a fixed order and builds the binding
 * only after all are present. The first absent child ends the search and is named in the thrown
 * exception. The root appears twice in the result, as getRoot and as viewReadAd2.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.RecycledImageView;

/**
 * The constructor is private, so bind is the only way to create an instance and every public field
 * is non-null for the object's life.
 */
public final class ViewReadAd2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adSummary;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final RecycledImageView ivAd2;

  @NonNull
  public final RecycledImageView ivAdClose;

  @NonNull
  public final RecycledImageView ivAdMark;

  @NonNull
  public final ImageView ivFreeAdGuide;

  @NonNull
  public final ImageView ivGdtMark;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvAdSource;

  @NonNull
  public final View vTopLine;

  /**
   * Holds the same object as rootView; bind fills it with the cast root, not with a child lookup.
   */
  @NonNull
  public final RelativeLayout viewReadAd2;

  private ViewReadAd2Binding(@NonNull RelativeLayout rootView, @NonNull TextView adSummary,
      @NonNull TextView adTitle, @NonNull FrameLayout flAdplaceholder,
      @NonNull RecycledImageView ivAd2, @NonNull RecycledImageView ivAdClose,
      @NonNull RecycledImageView ivAdMark, @NonNull ImageView ivFreeAdGuide,
      @NonNull ImageView ivGdtMark, @NonNull LinearLayout llText, @NonNull TextView tvAdSource,
      @NonNull View vTopLine, @NonNull RelativeLayout viewReadAd2) {
    this.rootView = rootView;
    this.adSummary = adSummary;
    this.adTitle = adTitle;
    this.flAdplaceholder = flAdplaceholder;
    this.ivAd2 = ivAd2;
    this.ivAdClose = ivAdClose;
    this.ivAdMark = ivAdMark;
    this.ivFreeAdGuide = ivFreeAdGuide;
    this.ivGdtMark = ivGdtMark;
    this.llText = llText;
    this.tvAdSource = tvAdSource;
    this.vTopLine = vTopLine;
    this.viewReadAd2 = viewReadAd2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadAd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned View as the layout root, which bind
    // requires; parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.view_read_ad2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadAd2Binding bind(@NonNull View rootView) {
    // id holds the first child that could not be found, for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so a layout missing several views reports only the first of
      // them. For instance, if both ad_title and iv_ad_close are absent, the message names
      // ad_title.
      id = R.id.ad_summary;
      TextView adSummary = ViewBindings.findChildViewById(rootView, id);
      if (adSummary == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.iv_ad2;
      RecycledImageView ivAd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAd2 == null) {
        break missingId;
      }

      id = R.id.iv_ad_close;
      RecycledImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.iv_ad_mark;
      RecycledImageView ivAdMark = ViewBindings.findChildViewById(rootView, id);
      if (ivAdMark == null) {
        break missingId;
      }

      id = R.id.iv_free_ad_guide;
      ImageView ivFreeAdGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeAdGuide == null) {
        break missingId;
      }

      id = R.id.iv_gdt_mark;
      ImageView ivGdtMark = ViewBindings.findChildViewById(rootView, id);
      if (ivGdtMark == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tv_ad_source;
      TextView tvAdSource = ViewBindings.findChildViewById(rootView, id);
      if (tvAdSource == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // No lookup is needed for the root's own id, because rootView is that view; the cast fails
      // with ClassCastException if the root is some other type.
      RelativeLayout viewReadAd2 = (RelativeLayout) rootView;

      return new ViewReadAd2Binding((RelativeLayout) rootView, adSummary, adTitle, flAdplaceholder,
          ivAd2, ivAdClose, ivAdMark, ivFreeAdGuide, ivGdtMark, llText, tvAdSource, vTopLine,
          viewReadAd2);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message, and
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
