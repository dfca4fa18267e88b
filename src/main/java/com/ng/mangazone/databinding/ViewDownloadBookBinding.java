/*
 * Binds the view_download_book layout: a RelativeLayout root with seven required children, among
 * them a custom AdsViewPager and three fields typed as plain View. Inflation flows through inflate
 * into bind. bind resolves the ids in a fixed order and builds the binding only if all are found.
 * Otherwise it throws, naming the first missing id. Because titleBg, vLabelBg and vLabelVice are
 * typed as View, any view class under those ids is accepted, while the other fields require their
 * exact declared types.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.download.AdsViewPager;

public final class ViewDownloadBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RelativeLayout rlLine;

  /**
   * Typed as View, so only non-null matters for this id, not the widget class.
   */
  @NonNull
  public final View titleBg;

  @NonNull
  public final RelativeLayout vLabel;

  @NonNull
  public final View vLabelBg;

  @NonNull
  public final View vLabelVice;

  @NonNull
  public final AdsViewPager vpContent;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private ViewDownloadBookBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llHead,
      @NonNull RelativeLayout rlLine, @NonNull View titleBg, @NonNull RelativeLayout vLabel,
      @NonNull View vLabelBg, @NonNull View vLabelVice, @NonNull AdsViewPager vpContent) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.rlLine = rlLine;
    this.titleBg = titleBg;
    this.vLabel = vLabel;
    this.vLabelBg = vLabelBg;
    this.vLabelVice = vLabelVice;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.view_download_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path names the first missing view: if
      // ll_head and rl_line exist but title_bg does not, the message names title_bg.
      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rl_line;
      RelativeLayout rlLine = ViewBindings.findChildViewById(rootView, id);
      if (rlLine == null) {
        break missingId;
      }

      id = R.id.title_bg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.v_label;
      RelativeLayout vLabel = ViewBindings.findChildViewById(rootView, id);
      if (vLabel == null) {
        break missingId;
      }

      id = R.id.v_label_bg;
      View vLabelBg = ViewBindings.findChildViewById(rootView, id);
      if (vLabelBg == null) {
        break missingId;
      }

      id = R.id.v_label_vice;
      View vLabelVice = ViewBindings.findChildViewById(rootView, id);
      if (vLabelVice == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // Assigning to AdsViewPager checks the lookup's generic result, so a different view class
      // under vp_content throws ClassCastException here instead of breaking out.
      AdsViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only after all seven non-null checks; the root cast fails if the root is not a
      // RelativeLayout.
      return new ViewDownloadBookBinding((RelativeLayout) rootView, llHead, rlLine, titleBg, vLabel,
          vLabelBg, vLabelVice, vpContent);
    }
    // Turns the stored numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
