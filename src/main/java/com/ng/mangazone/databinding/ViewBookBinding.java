/*
 * Binds the view_book layout, whose RelativeLayout root contains a LinearLayout, two
 * RelativeLayouts, three plain Views and an AdsViewPager. Both inflate methods funnel into bind,
 * which resolves the seven children by ID in field order and throws on the first one that is
 * missing. The binding then keeps them as final fields.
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

public final class ViewBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RelativeLayout rlLine;

  /**
   * titleBg, vLabelBg and vLabelVice are typed as View, so their lookups accept whatever widget
   * class the layout uses for them.
   */
  @NonNull
  public final View titleBg;

  @NonNull
  public final RelativeLayout vLabel;

  @NonNull
  public final View vLabelBg;

  @NonNull
  public final View vLabelVice;

  /**
   * The lookup's generic result is assigned to AdsViewPager, so a different widget class under
   * vp_content fails with ClassCastException.
   */
  @NonNull
  public final AdsViewPager vpContent;

  private ViewBookBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llHead,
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
  public static ViewBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. Attaching is done by addView so that bind receives the layout root,
   * and a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ViewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing required child and reports its ID.
    int id;
    missingId: {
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

      // Assigning id inside the call argument keeps id equal to the ID being searched, just like
      // the separate assignments, so a failure here reports title_bg.
      View titleBg = ViewBindings.findChildViewById(rootView, id = R.id.title_bg);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.v_label;
      RelativeLayout vLabel = ViewBindings.findChildViewById(rootView, id);
      if (vLabel == null) {
        break missingId;
      }

      View vLabelBg = ViewBindings.findChildViewById(rootView, id = R.id.v_label_bg);
      if (vLabelBg == null) {
        break missingId;
      }

      View vLabelVice = ViewBindings.findChildViewById(rootView, id = R.id.v_label_vice);
      if (vLabelVice == null) {
        break missingId;
      }

      id = R.id.vp_content;
      AdsViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type fails this cast.
      return new ViewBookBinding((RelativeLayout) rootView, llHead, rlLine, titleBg, vLabel,
          vLabelBg, vLabelVice, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
