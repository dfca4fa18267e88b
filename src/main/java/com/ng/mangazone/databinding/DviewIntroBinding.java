/*
 * Builds the typed binding for the dview_intro layout, which holds intro text, date, status,
 * rating, promotion and chapter-catalogue views, plus a nested layout exposed through its own
 * LayoutNullNoViewBinding. Creation runs inflate, then bind. bind resolves each of the twenty-one
 * required children in a fixed order and aborts at the first absent ID with a NullPointerException
 * naming it. Every field is final and set once in the private constructor, so a binding never
 * changes which views it points to.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class DviewIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivPromotion;

  @NonNull
  public final LinearLayout llChapterCatalogue;

  /**
   * This is not a raw view: the child with ID nodata_view is wrapped by
   * LayoutNullNoViewBinding.bind, so callers reach its inner views through this nested binding.
   */
  @NonNull
  public final LayoutNullNoViewBinding nodataView;

  @NonNull
  public final RelativeLayout rlDate;

  /**
   * This is a child found by ID beneath the root, not the RelativeLayout returned by getRoot,
   * despite the name.
   */
  @NonNull
  public final RelativeLayout rlMangaInfoRoot;

  @NonNull
  public final RelativeLayout rlPromotion;

  @NonNull
  public final RelativeLayout rlRating;

  @NonNull
  public final RelativeLayout rlRatings;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateDetail;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvMangaStatus;

  @NonNull
  public final TextView tvPromotionDescription;

  @NonNull
  public final TextView tvPromotionEndTime;

  @NonNull
  public final TextView tvRatings;

  @NonNull
  public final TextView tvRatingsNumber;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final View viewChapterCatalogueLine;

  @NonNull
  public final View viewLine;

  /**
   * The constructor is private: instances come only from bind, which has checked every lookup for
   * null before calling it.
   */
  private DviewIntroBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrowDown,
      @NonNull ImageView ivPromotion, @NonNull LinearLayout llChapterCatalogue,
      @NonNull LayoutNullNoViewBinding nodataView, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlMangaInfoRoot, @NonNull RelativeLayout rlPromotion,
      @NonNull RelativeLayout rlRating, @NonNull RelativeLayout rlRatings, @NonNull TextView tvDate,
      @NonNull TextView tvDateDetail, @NonNull TextView tvIntro, @NonNull TextView tvMangaStatus,
      @NonNull TextView tvPromotionDescription, @NonNull TextView tvPromotionEndTime,
      @NonNull TextView tvRatings, @NonNull TextView tvRatingsNumber, @NonNull TextView tvSeeAll,
      @NonNull TextView tvUpdateTime, @NonNull View viewChapterCatalogueLine,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivArrowDown = ivArrowDown;
    this.ivPromotion = ivPromotion;
    this.llChapterCatalogue = llChapterCatalogue;
    this.nodataView = nodataView;
    this.rlDate = rlDate;
    this.rlMangaInfoRoot = rlMangaInfoRoot;
    this.rlPromotion = rlPromotion;
    this.rlRating = rlRating;
    this.rlRatings = rlRatings;
    this.tvDate = tvDate;
    this.tvDateDetail = tvDateDetail;
    this.tvIntro = tvIntro;
    this.tvMangaStatus = tvMangaStatus;
    this.tvPromotionDescription = tvPromotionDescription;
    this.tvPromotionEndTime = tvPromotionEndTime;
    this.tvRatings = tvRatings;
    this.tvRatingsNumber = tvRatingsNumber;
    this.tvSeeAll = tvSeeAll;
    this.tvUpdateTime = tvUpdateTime;
    this.viewChapterCatalogueLine = viewChapterCatalogueLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind was given, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static DviewIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DviewIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only supplies layout params. With
    // attachToParent true the parent must be non-null for addView. The view is added before bind
    // runs, so it stays attached even if bind then throws.
    View root = inflater.inflate(R.layout.dview_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DviewIntroBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it identifies the missing child. Checks
    // run in the listed order, so if both tv_date and tv_intro are absent, only tv_date is
    // reported.
    int id;
    missingId: {
      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_promotion;
      ImageView ivPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotion == null) {
        break missingId;
      }

      id = R.id.ll_chapter_catalogue;
      LinearLayout llChapterCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (llChapterCatalogue == null) {
        break missingId;
      }

      id = R.id.nodata_view;
      // Looked up as a plain View because only its nested binding is stored.
      View nodataView = ViewBindings.findChildViewById(rootView, id);
      if (nodataView == null) {
        break missingId;
      }
      // This is bound immediately, before the remaining lookups, so the nested bind runs even when
      // a later ID such as rl_date is missing and the whole binding then fails.
      LayoutNullNoViewBinding binding_nodataView = LayoutNullNoViewBinding.bind(nodataView);

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_manga_info_root;
      RelativeLayout rlMangaInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlMangaInfoRoot == null) {
        break missingId;
      }

      id = R.id.rl_promotion;
      RelativeLayout rlPromotion = ViewBindings.findChildViewById(rootView, id);
      if (rlPromotion == null) {
        break missingId;
      }

      id = R.id.rl_rating;
      RelativeLayout rlRating = ViewBindings.findChildViewById(rootView, id);
      if (rlRating == null) {
        break missingId;
      }

      id = R.id.rl_ratings;
      RelativeLayout rlRatings = ViewBindings.findChildViewById(rootView, id);
      if (rlRatings == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_detail;
      TextView tvDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDetail == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_manga_status;
      TextView tvMangaStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaStatus == null) {
        break missingId;
      }

      id = R.id.tv_promotion_description;
      TextView tvPromotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionDescription == null) {
        break missingId;
      }

      id = R.id.tv_promotion_end_time;
      TextView tvPromotionEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionEndTime == null) {
        break missingId;
      }

      id = R.id.tv_ratings;
      TextView tvRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvRatings == null) {
        break missingId;
      }

      id = R.id.tv_ratings_number;
      TextView tvRatingsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingsNumber == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.view_chapter_catalogue_line;
      View viewChapterCatalogueLine = ViewBindings.findChildViewById(rootView, id);
      if (viewChapterCatalogueLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups passed. The constructor receives the nested
      // binding rather than the raw nodata_view, and the root must be a RelativeLayout for the
      // cast.
      return new DviewIntroBinding((RelativeLayout) rootView, ivArrowDown, ivPromotion,
          llChapterCatalogue, binding_nodataView, rlDate, rlMangaInfoRoot, rlPromotion, rlRating,
          rlRatings, tvDate, tvDateDetail, tvIntro, tvMangaStatus, tvPromotionDescription,
          tvPromotionEndTime, tvRatings, tvRatingsNumber, tvSeeAll, tvUpdateTime,
          viewChapterCatalogueLine, viewLine);
    }
    // Converts the int ID into its resource name so the exception message is readable, for example
    // ending in id/tv_see_all when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
