/*
 * Holds typed references to the views of the activity_detail_new layout so callers can reach them
 * without repeated lookups. The inflate methods build the view tree from that layout and hand its
 * root to bind. Bind finds each required child by id, wraps the view_request_error child in a
 * nested DviewNoDataLayoutBinding, and passes everything to the private constructor. Every field
 * is final and filled once, so a binding stays tied to the tree it was built from. If any required
 * id is absent, bind throws instead of returning a partially filled object.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.ng.mangazone.R;
import com.ng.mangazone.common.view.MHRMediaView;

/**
 * Each instance belongs to one inflated tree: the root and all children are captured at
 * construction and no field is reassigned afterwards.
 */
public final class ActivityDetailNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final FrameLayout flAdRoot;

  @NonNull public final ImageView ivAdTag;

  @NonNull public final ImageView ivBack;

  @NonNull public final SimpleDraweeView ivBlurBackground;

  @NonNull public final SimpleDraweeView ivBuyBook;

  @NonNull public final ImageView ivCollectIcon;

  @NonNull public final ImageView ivDownload;

  @NonNull public final ImageView ivReadIcon;

  @NonNull public final ImageView ivShare;

  @NonNull public final LinearLayout llComment;

  @NonNull public final LinearLayout llListRoot;

  @NonNull public final RelativeLayout rlAdRoot;

  @NonNull public final RelativeLayout rlBottom;

  @NonNull public final RelativeLayout rlCollect;

  @NonNull public final RelativeLayout rlRead;

  @NonNull public final RelativeLayout rlTitle;

  @NonNull public final RelativeLayout rlTitleRoot;

  @NonNull public final TextView tvCollectTxt;

  @NonNull public final TextView tvReadTxt;

  @NonNull public final TextView tvTitle;

  /**
   * Holds the nested binding built from the view_request_error child, not the raw view that was
   * found.
   */
  @NonNull public final DviewNoDataLayoutBinding viewRequestError;

  @NonNull public final MHRMediaView viewVideo;

  /**
   * Private, so an instance can only come from bind, called directly or through inflate. The
   * arguments are stored without checks because bind has already rejected any null lookup.
   */
  private ActivityDetailNewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAdRoot,
      @NonNull ImageView ivAdTag, @NonNull ImageView ivBack,
      @NonNull SimpleDraweeView ivBlurBackground, @NonNull SimpleDraweeView ivBuyBook,
      @NonNull ImageView ivCollectIcon, @NonNull ImageView ivDownload,
      @NonNull ImageView ivReadIcon, @NonNull ImageView ivShare, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llListRoot, @NonNull RelativeLayout rlAdRoot,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlCollect,
      @NonNull RelativeLayout rlRead, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTitleRoot, @NonNull TextView tvCollectTxt,
      @NonNull TextView tvReadTxt, @NonNull TextView tvTitle,
      @NonNull DviewNoDataLayoutBinding viewRequestError, @NonNull MHRMediaView viewVideo) {
    this.rootView = rootView;
    this.flAdRoot = flAdRoot;
    this.ivAdTag = ivAdTag;
    this.ivBack = ivBack;
    this.ivBlurBackground = ivBlurBackground;
    this.ivBuyBook = ivBuyBook;
    this.ivCollectIcon = ivCollectIcon;
    this.ivDownload = ivDownload;
    this.ivReadIcon = ivReadIcon;
    this.ivShare = ivShare;
    this.llComment = llComment;
    this.llListRoot = llListRoot;
    this.rlAdRoot = rlAdRoot;
    this.rlBottom = rlBottom;
    this.rlCollect = rlCollect;
    this.rlRead = rlRead;
    this.rlTitle = rlTitle;
    this.rlTitleRoot = rlTitleRoot;
    this.tvCollectTxt = tvCollectTxt;
    this.tvReadTxt = tvReadTxt;
    this.tvTitle = tvTitle;
    this.viewRequestError = viewRequestError;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached;
    // the caller must add the root to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always false here. If the inflater attached, it would return the parent rather
    // than the layout root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_detail_new, parent, false);
    // A true flag with a null parent throws NullPointerException on the next line, so attaching
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this fixed order, so when several ids are missing the exception names only
    // the earliest. For example, with iv_back and tv_title both absent, id holds R.id.iv_back when
    // the block is left.
    missingId: {
      id = R.id.fl_ad_root;
      // A null result means no view below rootView carries this id.
      FrameLayout flAdRoot = ViewBindings.findChildViewById(rootView, id);
      if (flAdRoot == null) {
        break missingId;
      }

      id = R.id.iv_ad_tag;
      ImageView ivAdTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTag == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_blur_background;
      SimpleDraweeView ivBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBackground == null) {
        break missingId;
      }

      id = R.id.iv_buy_book;
      SimpleDraweeView ivBuyBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyBook == null) {
        break missingId;
      }

      id = R.id.iv_collect_icon;
      ImageView ivCollectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectIcon == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_read_icon;
      ImageView ivReadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReadIcon == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_list_root;
      LinearLayout llListRoot = ViewBindings.findChildViewById(rootView, id);
      if (llListRoot == null) {
        break missingId;
      }

      id = R.id.rl_ad_root;
      RelativeLayout rlAdRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlAdRoot == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_collect;
      RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rl_read;
      RelativeLayout rlRead = ViewBindings.findChildViewById(rootView, id);
      if (rlRead == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_root;
      RelativeLayout rlTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleRoot == null) {
        break missingId;
      }

      id = R.id.tv_collect_txt;
      TextView tvCollectTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTxt == null) {
        break missingId;
      }

      id = R.id.tv_read_txt;
      TextView tvReadTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTxt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_request_error;
      // Looked up as a plain View because it is handed to DviewNoDataLayoutBinding.bind rather
      // than stored as is.
      View viewRequestError = ViewBindings.findChildViewById(rootView, id);
      if (viewRequestError == null) {
        break missingId;
      }
      // The nested binding is created as soon as the child is found, before view_video has been
      // checked.
      DviewNoDataLayoutBinding binding_viewRequestError = DviewNoDataLayoutBinding.bind(viewRequestError);

      id = R.id.view_video;
      MHRMediaView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a RelativeLayout fails at
      // this cast with ClassCastException rather than with the missing-view exception.
      return new ActivityDetailNewBinding((RelativeLayout) rootView, flAdRoot, ivAdTag, ivBack,
          ivBlurBackground, ivBuyBook, ivCollectIcon, ivDownload, ivReadIcon, ivShare, llComment,
          llListRoot, rlAdRoot, rlBottom, rlCollect, rlRead, rlTitle, rlTitleRoot, tvCollectTxt,
          tvReadTxt, tvTitle, binding_viewRequestError, viewVideo);
    }
    // getResourceName turns the int id captured at the break into its full name of the form
    // package:id/entry, so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout without a required id break at bind time, not later on the first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
