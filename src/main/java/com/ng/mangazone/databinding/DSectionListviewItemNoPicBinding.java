/*
 * Binds the views of the d_section_listview_item_no_pic layout, a RelativeLayout root, to final
 * fields. It uses the same ids and nested binding types as DSectionListviewItemBinding but binds
 * only five children, leaving out sdv_cover, iv_suo, tv_label, tv_readcode_data and
 * tv_section_title. inflate creates the root and calls bind, which looks the children up in order
 * and throws for the first one absent.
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

public final class DSectionListviewItemNoPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DSectionLabelLayoutBinding sectionLabel;

  /**
   * An ImageView despite its prefix; a view of another type under tv_hadread fails with
   * ClassCastException at the lookup.
   */
  @NonNull
  public final ImageView tvHadread;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSectionData;

  @NonNull
  public final DSectionListviewItemSubitemBinding vCostLayout;

  private DSectionListviewItemNoPicBinding(@NonNull RelativeLayout rootView,
      @NonNull DSectionLabelLayoutBinding sectionLabel, @NonNull ImageView tvHadread,
      @NonNull TextView tvSection, @NonNull TextView tvSectionData,
      @NonNull DSectionListviewItemSubitemBinding vCostLayout) {
    this.rootView = rootView;
    this.sectionLabel = sectionLabel;
    this.tvHadread = tvHadread;
    this.tvSection = tvSection;
    this.tvSectionData = tvSectionData;
    this.vCostLayout = vCostLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSectionListviewItemNoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSectionListviewItemNoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // one-argument overload passes null, so the root then gets none and stays detached.
    View root = inflater.inflate(R.layout.d_section_listview_item_no_pic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSectionListviewItemNoPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // section_label is checked first here, so a root missing both section_label and tv_section
      // is reported as missing section_label.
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

      id = R.id.v_cost_layout;
      View vCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (vCostLayout == null) {
        break missingId;
      }
      // The nested bind needs v_cost_layout to be a RelativeLayout holding its four ids, and
      // throws its own missing-view error otherwise.
      DSectionListviewItemSubitemBinding binding_vCostLayout = DSectionListviewItemSubitemBinding.bind(vCostLayout);

      return new DSectionListviewItemNoPicBinding((RelativeLayout) rootView, binding_sectionLabel,
          tvHadread, tvSection, tvSectionData, binding_vCostLayout);
    }
    // Only a break reaches here: if tv_section_data alone is absent, three lookups pass and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
