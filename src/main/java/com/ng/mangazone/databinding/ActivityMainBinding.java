/*
 * Keeps typed references to the main screen's views: a content FrameLayout, bottom and upgrade
 * LinearLayouts, a horizontal ProgressBar and a TabAnimatorView. inflate always routes through
 * bind, which looks up each child under the root in a fixed order and throws with the first
 * missing resource name. The root itself is exposed twice, through getRoot and as llMainRoot.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.widget.TabAnimatorView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout llMainRoot;

  @NonNull
  public final LinearLayout llTabBottomLayout;

  @NonNull
  public final LinearLayout llUpgradeRoot;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final TabAnimatorView viewTab;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layoutContent,
      @NonNull LinearLayout llMainRoot, @NonNull LinearLayout llTabBottomLayout,
      @NonNull LinearLayout llUpgradeRoot, @NonNull ProgressBar progressBarHorizontal,
      @NonNull TabAnimatorView viewTab) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.llMainRoot = llMainRoot;
    this.llTabBottomLayout = llTabBottomLayout;
    this.llUpgradeRoot = llUpgradeRoot;
    this.progressBarHorizontal = progressBarHorizontal;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent is deferred to the step below, so bind always receives the bare root;
    // attachToParent set to true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before every lookup so that a break carries the failing id out of the
    // block; if view_tab alone is missing, the four earlier lookups pass and the message names
    // view_tab.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // No lookup and no change to id here; the cast throws ClassCastException at once if the root
      // is not a LinearLayout, before the remaining checks run.
      LinearLayout llMainRoot = (LinearLayout) rootView;

      id = R.id.ll_tab_bottom_layout;
      LinearLayout llTabBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_root;
      LinearLayout llUpgradeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeRoot == null) {
        break missingId;
      }

      id = R.id.progress_bar_horizontal;
      ProgressBar progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }

      id = R.id.view_tab;
      TabAnimatorView viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, layoutContent, llMainRoot,
          llTabBottomLayout, llUpgradeRoot, progressBarHorizontal, viewTab);
    }
    // getResourceName gives the full name of the missing id, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
