/*
 * Collects the reader screen's views from the activity_read layout into one holder with typed
 * fields. Besides plain and custom views, three included layouts are wrapped in their own binding
 * classes, whose bind is called on the found include root, so their children are checked too.
 * inflate builds the tree and hands it to bind. bind walks the ids in a fixed order and stops at
 * the first missing one. A built instance therefore has all of its views, and nested bindings
 * resolved.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.ng.mangazone.R;
import com.ng.mangazone.common.view.read.LeftRightReadView;
import com.ng.mangazone.common.view.read.ReadAutomaticBottomView;
import com.ng.mangazone.common.view.read.ReadBottomView;
import com.ng.mangazone.common.view.read.ReadLightBottomView;
import com.ng.mangazone.common.view.read.ReadSetupBottomView;
import com.ng.mangazone.common.view.read.SliceReadView;
import com.ng.mangazone.common.view.read.VerticalRecyclerView;
import com.ng.mangazone.widget.RoundCornerLayout;

public final class ActivityReadBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to RelativeLayout, so another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final SimpleDraweeView ivBuyBook;

  @NonNull
  public final ImageView ivCollectIcon;

  @NonNull
  public final ImageView ivNightMode;

  /**
   * A nested binding, not a view; its own getRoot gives the included layout's root found under
   * ll_begin_load.
   */
  @NonNull
  public final ViewRBeginLoadBinding llBeginLoad;

  @NonNull
  public final ViewRBottomInfoBinding llShowInfo;

  @NonNull
  public final RoundCornerLayout rclLoadingAd;

  @NonNull
  public final RelativeLayout rlReadSetupBottom;

  /**
   * Also a nested binding, built from the view with id rl_title; that view's children are resolved
   * by LayoutTitleBinding.bind.
   */
  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final TextView tvLoadingAd;

  @NonNull
  public final LeftRightReadView vLeftRight;

  @NonNull
  public final SliceReadView vSlice;

  @NonNull
  public final ReadAutomaticBottomView viewReadAutomaticBottom;

  @NonNull
  public final ReadBottomView viewReadBottom;

  @NonNull
  public final ReadLightBottomView viewReadLightBottom;

  @NonNull
  public final ReadSetupBottomView viewReadSetupBottom;

  @NonNull
  public final VerticalRecyclerView viewTopDownRecycler;

  private ActivityReadBinding(@NonNull RelativeLayout rootView, @NonNull RealtimeBlurView blurView,
      @NonNull SimpleDraweeView ivBuyBook, @NonNull ImageView ivCollectIcon,
      @NonNull ImageView ivNightMode, @NonNull ViewRBeginLoadBinding llBeginLoad,
      @NonNull ViewRBottomInfoBinding llShowInfo, @NonNull RoundCornerLayout rclLoadingAd,
      @NonNull RelativeLayout rlReadSetupBottom, @NonNull LayoutTitleBinding rlTitle,
      @NonNull TextView tvLoadingAd, @NonNull LeftRightReadView vLeftRight,
      @NonNull SliceReadView vSlice, @NonNull ReadAutomaticBottomView viewReadAutomaticBottom,
      @NonNull ReadBottomView viewReadBottom, @NonNull ReadLightBottomView viewReadLightBottom,
      @NonNull ReadSetupBottomView viewReadSetupBottom,
      @NonNull VerticalRecyclerView viewTopDownRecycler) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.ivBuyBook = ivBuyBook;
    this.ivCollectIcon = ivCollectIcon;
    this.ivNightMode = ivNightMode;
    this.llBeginLoad = llBeginLoad;
    this.llShowInfo = llShowInfo;
    this.rclLoadingAd = rclLoadingAd;
    this.rlReadSetupBottom = rlReadSetupBottom;
    this.rlTitle = rlTitle;
    this.tvLoadingAd = tvLoadingAd;
    this.vLeftRight = vLeftRight;
    this.vSlice = vSlice;
    this.viewReadAutomaticBottom = viewReadAutomaticBottom;
    this.viewReadBottom = viewReadBottom;
    this.viewReadLightBottom = viewReadLightBottom;
    this.viewReadSetupBottom = viewReadSetupBottom;
    this.viewTopDownRecycler = viewTopDownRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than parent,
    // which bind needs; adding to parent is done by hand below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the id of that view can be reported.
    int id;
    missingId: {
      id = R.id.blurView;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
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

      id = R.id.iv_night_mode;
      ImageView ivNightMode = ViewBindings.findChildViewById(rootView, id);
      if (ivNightMode == null) {
        break missingId;
      }

      id = R.id.ll_begin_load;
      // Looked up as a plain View because only its subtree matters; the typed children are
      // resolved by the nested bind below.
      View llBeginLoad = ViewBindings.findChildViewById(rootView, id);
      if (llBeginLoad == null) {
        break missingId;
      }
      // A failure inside the nested bind is raised from that call, not by the missingId path here,
      // so the message would come from ViewRBeginLoadBinding.
      ViewRBeginLoadBinding binding_llBeginLoad = ViewRBeginLoadBinding.bind(llBeginLoad);

      id = R.id.ll_show_info;
      View llShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (llShowInfo == null) {
        break missingId;
      }
      // Bound in the same way as ll_begin_load, before the later lookups run, so a fault in this
      // include surfaces first.
      ViewRBottomInfoBinding binding_llShowInfo = ViewRBottomInfoBinding.bind(llShowInfo);

      id = R.id.rcl_loading_ad;
      RoundCornerLayout rclLoadingAd = ViewBindings.findChildViewById(rootView, id);
      if (rclLoadingAd == null) {
        break missingId;
      }

      id = R.id.rl_read_setup_bottom;
      RelativeLayout rlReadSetupBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlReadSetupBottom == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      // The include for rl_title is wrapped like the other two; the remaining lookups after this
      // are single views of fixed types.
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      id = R.id.tv_loading_ad;
      TextView tvLoadingAd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAd == null) {
        break missingId;
      }

      id = R.id.v_left_right;
      LeftRightReadView vLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (vLeftRight == null) {
        break missingId;
      }

      id = R.id.v_slice;
      SliceReadView vSlice = ViewBindings.findChildViewById(rootView, id);
      if (vSlice == null) {
        break missingId;
      }

      id = R.id.view_read_automatic_bottom;
      // Assigned without a cast; the result type comes from the declared local, so a view of the
      // wrong class under this id fails with a ClassCastException, not a missing-view error.
      ReadAutomaticBottomView viewReadAutomaticBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewReadAutomaticBottom == null) {
        break missingId;
      }

      id = R.id.view_read_bottom;
      ReadBottomView viewReadBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewReadBottom == null) {
        break missingId;
      }

      id = R.id.view_read_light_bottom;
      ReadLightBottomView viewReadLightBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewReadLightBottom == null) {
        break missingId;
      }

      id = R.id.view_read_setup_bottom;
      ReadSetupBottomView viewReadSetupBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewReadSetupBottom == null) {
        break missingId;
      }

      id = R.id.view_top_down_recycler;
      VerticalRecyclerView viewTopDownRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDownRecycler == null) {
        break missingId;
      }

      // Reached only once all seventeen lookups have succeeded; argument order must match the
      // constructor's parameter list.
      return new ActivityReadBinding((RelativeLayout) rootView, blurView, ivBuyBook, ivCollectIcon,
          ivNightMode, binding_llBeginLoad, binding_llShowInfo, rclLoadingAd, rlReadSetupBottom,
          binding_rlTitle, tvLoadingAd, vLeftRight, vSlice, viewReadAutomaticBottom, viewReadBottom,
          viewReadLightBottom, viewReadSetupBottom, viewTopDownRecycler);
    }
    // Example: if every view up to tv_loading_ad is present but v_left_right is missing, id was
    // last set to R.id.v_left_right, so that entry name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
