/*
 * Binds the views of the d_section_listview_item layout, whose root is a RelativeLayout, to final
 * fields. A caller either inflates the layout with an inflate overload, which hands the new root
 * to bind, or passes an already inflated root to bind directly. bind looks up ten children by id
 * in a fixed order and wraps two of them in nested bindings. It then builds the instance through
 * the private constructor, or throws for the first id it cannot find.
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
import com.ng.mangazone.R;

public final class DSectionListviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSuo;

  @NonNull
  public final SimpleDraweeView sdvCover;

  /**
   * Holds a nested binding built from the section_label child, not the child view itself, so its
   * inner views are reached through this object.
   */
  @NonNull
  public final DSectionLabelLayoutBinding sectionLabel;

  /**
   * Declared as an ImageView despite its prefix, so the view carrying tv_hadread must be an image
   * view or the lookup assignment fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvHadread;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvReadcodeData;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSectionData;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final DSectionListviewItemSubitemBinding vCostLayout;

  private DSectionListviewItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSuo,
      @NonNull SimpleDraweeView sdvCover, @NonNull DSectionLabelLayoutBinding sectionLabel,
      @NonNull ImageView tvHadread, @NonNull TextView tvLabel, @NonNull TextView tvReadcodeData,
      @NonNull TextView tvSection, @NonNull TextView tvSectionData,
      @NonNull TextView tvSectionTitle, @NonNull DSectionListviewItemSubitemBinding vCostLayout) {
    this.rootView = rootView;
    this.ivSuo = ivSuo;
    this.sdvCover = sdvCover;
    this.sectionLabel = sectionLabel;
    this.tvHadread = tvHadread;
    this.tvLabel = tvLabel;
    this.tvReadcodeData = tvReadcodeData;
    this.tvSection = tvSection;
    this.tvSectionData = tvSectionData;
    this.tvSectionTitle = tvSectionTitle;
    this.vCostLayout = vCostLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSectionListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSectionListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout params suited to
    // parent; attaching, when asked, is done by hand just below.
    View root = inflater.inflate(R.layout.d_section_listview_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSectionListviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup, so such a root fails here and is reported as missing iv_suo.
      id = R.id.iv_suo;
      ImageView ivSuo = ViewBindings.findChildViewById(rootView, id);
      if (ivSuo == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.section_label;
      View sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }
      DSectionLabelLayoutBinding binding_sectionLabel = DSectionLabelLayoutBinding.bind(sectionLabel);

      id = R.id.tv_hadread;
      ImageView tvHadread = ViewBindings.findChildViewById(rootView, id);
      if (tvHadread == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_readcode_data;
      TextView tvReadcodeData = ViewBindings.findChildViewById(rootView, id);
      if (tvReadcodeData == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_section_data;
      TextView tvSectionData = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionData == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.v_cost_layout;
      View vCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (vCostLayout == null) {
        break missingId;
      }
      // The nested bind casts v_cost_layout to a RelativeLayout and throws its own
      // NullPointerException naming the first of its four views that is absent.
      DSectionListviewItemSubitemBinding binding_vCostLayout = DSectionListviewItemSubitemBinding.bind(vCostLayout);

      // If every lookup succeeds but the root is not a RelativeLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      return new DSectionListviewItemBinding((RelativeLayout) rootView, ivSuo, sdvCover,
          binding_sectionLabel, tvHadread, tvLabel, tvReadcodeData, tvSection, tvSectionData,
          tvSectionTitle, binding_vCostLayout);
    }
    // Reached only through a break, so id still holds the failed lookup: if only tv_section is
    // absent, six lookups pass, id is R.id.tv_section, and the message ends with its resource name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
