/*
 * Wraps the view tree of the view_left_right_item layout and exposes each of its thirty named
 * child views as a typed final field. The inflate overloads build that tree and then hand its root
 * to bind. bind looks up every required child by resource ID, stopping at the first one it cannot
 * find, and passes them all to the private constructor. Once built, a binding only holds
 * references: it adds no state of its own beyond the views it was given.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.RecycledImageView;
import com.ng.mangazone.common.view.read.LeftRightReadImageView;
import com.ng.mangazone.common.view.read.RoundProgressBarWidthNumber;

public final class ViewLeftRightItemBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the same View passed to bind, cast to RelativeLayout, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackRead;

  @NonNull
  public final ImageButton btnCollectRead;

  @NonNull
  public final ImageButton btnCommentRead;

  @NonNull
  public final ImageButton btnShareRead;

  @NonNull
  public final RecycledImageView ivCartoonPic1;

  @NonNull
  public final RecycledImageView ivCartoonPic2;

  @NonNull
  public final RecycledImageView ivCartoonPic3;

  @NonNull
  public final ImageView ivInterstitial;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final LinearLayout llMangaContent;

  @NonNull
  public final LinearLayout llMangaName;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LeftRightReadImageView pvRead;

  @NonNull
  public final RelativeLayout rlLastContent;

  @NonNull
  public final RelativeLayout rlManga1;

  @NonNull
  public final RelativeLayout rlManga2;

  @NonNull
  public final RelativeLayout rlManga3;

  @NonNull
  public final RoundProgressBarWidthNumber rpbMangaProgress;

  @NonNull
  public final TextView tvCartoonName1;

  @NonNull
  public final TextView tvCartoonName2;

  @NonNull
  public final TextView tvCartoonName3;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLoadingSection;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View vLine;

  /**
   * Unlike the other fields, this holds a nested binding built over the view_ad_recommend child
   * rather than the child View itself.
   */
  @NonNull
  public final ViewAdRecommendBinding viewAdRecommend;

  @NonNull
  public final RelativeLayout viewLoadPage;

  @NonNull
  public final RelativeLayout viewLoadRecommend;

  @NonNull
  public final RelativeLayout viewLoadSection;

  /**
   * Private, so bind is the only place that creates instances, and by then every argument has
   * passed a null check. That is what lets each field be marked NonNull.
   */
  private ViewLeftRightItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackRead, @NonNull ImageButton btnCollectRead,
      @NonNull ImageButton btnCommentRead, @NonNull ImageButton btnShareRead,
      @NonNull RecycledImageView ivCartoonPic1, @NonNull RecycledImageView ivCartoonPic2,
      @NonNull RecycledImageView ivCartoonPic3, @NonNull ImageView ivInterstitial,
      @NonNull LinearLayout llIcon, @NonNull LinearLayout llLast,
      @NonNull LinearLayout llMangaContent, @NonNull LinearLayout llMangaName,
      @NonNull ProgressBar pbLoading, @NonNull LeftRightReadImageView pvRead,
      @NonNull RelativeLayout rlLastContent, @NonNull RelativeLayout rlManga1,
      @NonNull RelativeLayout rlManga2, @NonNull RelativeLayout rlManga3,
      @NonNull RoundProgressBarWidthNumber rpbMangaProgress, @NonNull TextView tvCartoonName1,
      @NonNull TextView tvCartoonName2, @NonNull TextView tvCartoonName3, @NonNull TextView tvLike,
      @NonNull TextView tvLoadingSection, @NonNull TextView tvNumber, @NonNull View vLine,
      @NonNull ViewAdRecommendBinding viewAdRecommend, @NonNull RelativeLayout viewLoadPage,
      @NonNull RelativeLayout viewLoadRecommend, @NonNull RelativeLayout viewLoadSection) {
    this.rootView = rootView;
    this.btnBackRead = btnBackRead;
    this.btnCollectRead = btnCollectRead;
    this.btnCommentRead = btnCommentRead;
    this.btnShareRead = btnShareRead;
    this.ivCartoonPic1 = ivCartoonPic1;
    this.ivCartoonPic2 = ivCartoonPic2;
    this.ivCartoonPic3 = ivCartoonPic3;
    this.ivInterstitial = ivInterstitial;
    this.llIcon = llIcon;
    this.llLast = llLast;
    this.llMangaContent = llMangaContent;
    this.llMangaName = llMangaName;
    this.pbLoading = pbLoading;
    this.pvRead = pvRead;
    this.rlLastContent = rlLastContent;
    this.rlManga1 = rlManga1;
    this.rlManga2 = rlManga2;
    this.rlManga3 = rlManga3;
    this.rpbMangaProgress = rpbMangaProgress;
    this.tvCartoonName1 = tvCartoonName1;
    this.tvCartoonName2 = tvCartoonName2;
    this.tvCartoonName3 = tvCartoonName3;
    this.tvLike = tvLike;
    this.tvLoadingSection = tvLoadingSection;
    this.tvNumber = tvNumber;
    this.vLine = vLine;
    this.viewAdRecommend = viewAdRecommend;
    this.viewLoadPage = viewLoadPage;
    this.viewLoadRecommend = viewLoadRecommend;
    this.viewLoadSection = viewLoadSection;
  }

  /**
   * Returns the stored root with its concrete RelativeLayout type, narrowing the View type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached. The caller must attach it.
   */
  @NonNull
  public static ViewLeftRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly and
   * a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ViewLeftRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when the caller asked to attach. A non-null parent still
    // supplies the layout params for the root, and attaching is done explicitly below so that the
    // inflated layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.view_left_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, and NullPointerException naming
   * the first required ID that has no matching descendant.
   */
  @NonNull
  public static ViewLeftRightItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When a lookup fails, it is still set to that ID
    // after the break, so the error can name it.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the throw below only when some child is missing.
    missingId: {
      // Lookups run in a fixed order, and the first missing ID wins. If both btn_back_read and
      // tv_like were absent, only btn_back_read would be reported.
      id = R.id.btn_back_read;
      ImageButton btnBackRead = ViewBindings.findChildViewById(rootView, id);
      if (btnBackRead == null) {
        break missingId;
      }

      id = R.id.btn_collect_read;
      ImageButton btnCollectRead = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectRead == null) {
        break missingId;
      }

      id = R.id.btn_comment_read;
      ImageButton btnCommentRead = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentRead == null) {
        break missingId;
      }

      id = R.id.btn_share_read;
      ImageButton btnShareRead = ViewBindings.findChildViewById(rootView, id);
      if (btnShareRead == null) {
        break missingId;
      }

      id = R.id.iv_cartoon_pic1;
      RecycledImageView ivCartoonPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCartoonPic1 == null) {
        break missingId;
      }

      id = R.id.iv_cartoon_pic2;
      RecycledImageView ivCartoonPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCartoonPic2 == null) {
        break missingId;
      }

      id = R.id.iv_cartoon_pic3;
      RecycledImageView ivCartoonPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCartoonPic3 == null) {
        break missingId;
      }

      id = R.id.iv_interstitial;
      ImageView ivInterstitial = ViewBindings.findChildViewById(rootView, id);
      if (ivInterstitial == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.ll_last;
      LinearLayout llLast = ViewBindings.findChildViewById(rootView, id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.ll_manga_content;
      LinearLayout llMangaContent = ViewBindings.findChildViewById(rootView, id);
      if (llMangaContent == null) {
        break missingId;
      }

      id = R.id.ll_manga_name;
      LinearLayout llMangaName = ViewBindings.findChildViewById(rootView, id);
      if (llMangaName == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pv_read;
      LeftRightReadImageView pvRead = ViewBindings.findChildViewById(rootView, id);
      if (pvRead == null) {
        break missingId;
      }

      id = R.id.rl_last_content;
      RelativeLayout rlLastContent = ViewBindings.findChildViewById(rootView, id);
      if (rlLastContent == null) {
        break missingId;
      }

      id = R.id.rl_manga1;
      RelativeLayout rlManga1 = ViewBindings.findChildViewById(rootView, id);
      if (rlManga1 == null) {
        break missingId;
      }

      id = R.id.rl_manga2;
      RelativeLayout rlManga2 = ViewBindings.findChildViewById(rootView, id);
      if (rlManga2 == null) {
        break missingId;
      }

      id = R.id.rl_manga3;
      RelativeLayout rlManga3 = ViewBindings.findChildViewById(rootView, id);
      if (rlManga3 == null) {
        break missingId;
      }

      id = R.id.rpb_manga_progress;
      RoundProgressBarWidthNumber rpbMangaProgress = ViewBindings.findChildViewById(rootView, id);
      if (rpbMangaProgress == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name1;
      TextView tvCartoonName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCartoonName1 == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name2;
      TextView tvCartoonName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCartoonName2 == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name3;
      TextView tvCartoonName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCartoonName3 == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_loading_section;
      TextView tvLoadingSection = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingSection == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Only the presence of this child is checked here. Its own children are resolved by the
      // nested bind call below.
      id = R.id.view_ad_recommend;
      View viewAdRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewAdRecommend == null) {
        break missingId;
      }
      // The nested bind runs before the remaining three lookups, so any exception it throws
      // propagates before view_load_page and the later IDs are checked.
      ViewAdRecommendBinding binding_viewAdRecommend = ViewAdRecommendBinding.bind(viewAdRecommend);

      id = R.id.view_load_page;
      RelativeLayout viewLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadPage == null) {
        break missingId;
      }

      id = R.id.view_load_recommend;
      RelativeLayout viewLoadRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadRecommend == null) {
        break missingId;
      }

      id = R.id.view_load_section;
      RelativeLayout viewLoadSection = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadSection == null) {
        break missingId;
      }

      // Reached only after all thirty lookups return non-null. The cast of rootView happens here,
      // after the lookups, so a root of the wrong type fails with ClassCastException only once
      // every child has been found.
      return new ViewLeftRightItemBinding((RelativeLayout) rootView, btnBackRead, btnCollectRead,
          btnCommentRead, btnShareRead, ivCartoonPic1, ivCartoonPic2, ivCartoonPic3, ivInterstitial,
          llIcon, llLast, llMangaContent, llMangaName, pbLoading, pvRead, rlLastContent, rlManga1,
          rlManga2, rlManga3, rpbMangaProgress, tvCartoonName1, tvCartoonName2, tvCartoonName3,
          tvLike, tvLoadingSection, tvNumber, vLine, binding_viewAdRecommend, viewLoadPage,
          viewLoadRecommend, viewLoadSection);
    }
    // Turns the numeric ID into its full resource name, so the message reads as a readable name
    // rather than a number. For example, a missing tv_number yields a name ending in id/tv_number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent child as a NullPointerException rather than handing back a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
