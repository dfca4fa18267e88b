/*
 * Binds the red_view_d_tab layout, exposing seven child views found below a RelativeLayout root.
 * inflate creates the view tree and defers to bind. bind searches for the IDs one after another
 * and gives up at the first one that is absent, so a layout edit that drops any of these views
 * breaks every caller at bind time.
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

public final class RedViewDTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContentsImg;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RelativeLayout rlContents;

  @NonNull
  public final RelativeLayout rlIntro;

  @NonNull
  public final RelativeLayout rlNavIndicator;

  @NonNull
  public final TextView tvContentsTab;

  @NonNull
  public final TextView tvIntroTab;

  /**
   * Private; only bind calls it, after all seven lookups succeed, so no field can hold null.
   */
  private RedViewDTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivContentsImg,
      @NonNull LinearLayout llLayout, @NonNull RelativeLayout rlContents,
      @NonNull RelativeLayout rlIntro, @NonNull RelativeLayout rlNavIndicator,
      @NonNull TextView tvContentsTab, @NonNull TextView tvIntroTab) {
    this.rootView = rootView;
    this.ivContentsImg = ivContentsImg;
    this.llLayout = llLayout;
    this.rlContents = rlContents;
    this.rlIntro = rlIntro;
    this.rlNavIndicator = rlNavIndicator;
    this.tvContentsTab = tvContentsTab;
    this.tvIntroTab = tvIntroTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedViewDTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lets the inflater build the root's layout params even though attaching is done
   * separately; with attachToParent true, the parent must not be null.
   */
  @NonNull
  public static RedViewDTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.red_view_d_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedViewDTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, iv_contents_img first and tv_intro_tab last; if both rl_intro
    // and tv_contents_tab were absent, only rl_intro would be reported, because the break happens
    // before the later search.
    missingId: {
      id = R.id.iv_contents_img;
      ImageView ivContentsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentsImg == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rl_contents;
      RelativeLayout rlContents = ViewBindings.findChildViewById(rootView, id);
      if (rlContents == null) {
        break missingId;
      }

      id = R.id.rl_intro;
      RelativeLayout rlIntro = ViewBindings.findChildViewById(rootView, id);
      if (rlIntro == null) {
        break missingId;
      }

      id = R.id.rl_nav_indicator;
      RelativeLayout rlNavIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlNavIndicator == null) {
        break missingId;
      }

      id = R.id.tv_contents_tab;
      TextView tvContentsTab = ViewBindings.findChildViewById(rootView, id);
      if (tvContentsTab == null) {
        break missingId;
      }

      id = R.id.tv_intro_tab;
      TextView tvIntroTab = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTab == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before a wrong root type would be.
      return new RedViewDTabBinding((RelativeLayout) rootView, ivContentsImg, llLayout, rlContents,
          rlIntro, rlNavIndicator, tvContentsTab, tvIntroTab);
    }
    // getResourceName gives the full resource name of the missing ID, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
