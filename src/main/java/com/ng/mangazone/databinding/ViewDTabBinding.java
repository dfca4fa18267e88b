/*
 * Binds the view_d_tab layout, a RelativeLayout root holding seven required children: an
 * ImageView, a LinearLayout, three RelativeLayouts and two TextViews. Inflation goes through
 * inflate into bind. bind resolves the seven ids one after another and stops at the first that is
 * absent, then throws with that id's resource name, so a binding either has every field set or is
 * never created. Callers reach the views through the public final fields and the root through
 * getRoot.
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

public final class ViewDTabBinding implements ViewBinding {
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
   * Private, so the only way to get an instance is through bind, after all seven lookups have
   * passed.
   */
  private ViewDTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivContentsImg,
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
  public static ViewDTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes layout params, and addView below
    // runs only when asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.view_d_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and each first stores its id, so the thrown message always names
      // the earliest missing view.
      id = R.id.iv_contents_img;
      ImageView ivContentsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentsImg == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      // The lookup's generic result is checked against the declared type here, so a view of
      // another class under ll_layout throws ClassCastException rather than breaking out.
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
      // For example, if the first six ids resolve and only tv_intro_tab is absent, id still equals
      // R.id.tv_intro_tab when the block is left.
      TextView tvIntroTab = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTab == null) {
        break missingId;
      }

      // Only reachable after all seven non-null checks; the root cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new ViewDTabBinding((RelativeLayout) rootView, ivContentsImg, llLayout, rlContents,
          rlIntro, rlNavIndicator, tvContentsTab, tvIntroTab);
    }
    // Converts the stored id to its full resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
