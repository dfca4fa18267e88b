/*
 * Binds the six named children of the dview_section_gird_item layout, whose root is a
 * RelativeLayout, to final fields. inflate builds the tree and hands it to bind. bind checks each
 * child in a fixed order and either returns a filled object or throws NullPointerException naming
 * the first missing id.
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

import com.ng.mangazone.R;

public final class DviewSectionGirdItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLock;

  /**
   * Typed as TextView to match its lookup in bind; if iv_new were an ImageView in the layout, bind
   * would fail there with ClassCastException.
   */
  @NonNull
  public final TextView ivNew;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout rlSectionContent;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvTopImage;

  private DviewSectionGirdItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLock,
      @NonNull TextView ivNew, @NonNull ImageView ivStatus,
      @NonNull RelativeLayout rlSectionContent, @NonNull TextView tvSection,
      @NonNull TextView tvTopImage) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivNew = ivNew;
    this.ivStatus = ivStatus;
    this.rlSectionContent = rlSectionContent;
    this.tvSection = tvSection;
    this.tvTopImage = tvTopImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DviewSectionGirdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Behaves like the one-argument form when attachToParent is false; when it is true, parent must
   * be non-null, because addView is called on it.
   */
  @NonNull
  public static DviewSectionGirdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dview_section_gird_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DviewSectionGirdItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // A miss breaks out to the throw below, and success never leaves the block normally because it
    // returns inside it. If iv_lock and tv_section are both absent, the message names iv_lock,
    // because it is checked first.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_new;
      TextView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rl_section_content;
      RelativeLayout rlSectionContent = ViewBindings.findChildViewById(rootView, id);
      if (rlSectionContent == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_top_image;
      TextView tvTopImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTopImage == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout fails only after all six
      // lookups have succeeded.
      return new DviewSectionGirdItemBinding((RelativeLayout) rootView, ivLock, ivNew, ivStatus,
          rlSectionContent, tvSection, tvTopImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
