/*
 * Binds the view_top_down_load layout, whose LinearLayout root carries an interstitial image, a
 * loading-section label and top and bottom line views. The inflate overloads inflate without
 * attaching, add the root to the parent only when asked, then call bind. bind checks four child
 * IDs in a fixed order and throws a NullPointerException naming the first one that is absent. The
 * root is exposed twice, through getRoot and as llLoad.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ViewTopDownLoadBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInterstitial;

  /**
   * Not a looked-up child: bind assigns the root view itself here, so llLoad and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final TextView tvLoadingSection;

  @NonNull
  public final View vDownLine;

  @NonNull
  public final View vTopLine;

  private ViewTopDownLoadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInterstitial, @NonNull LinearLayout llLoad,
      @NonNull TextView tvLoadingSection, @NonNull View vDownLine, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.ivInterstitial = ivInterstitial;
    this.llLoad = llLoad;
    this.tvLoadingSection = tvLoadingSection;
    this.vDownLine = vDownLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopDownLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so with attachToParent true the parent must not be null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_top_down_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopDownLoadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the ID that was not found, which the code after the block
    // resolves to a resource name for the exception message.
    missingId:
    {
      id = R.id.iv_interstitial;
      ImageView ivInterstitial = ViewBindings.findChildViewById(rootView, id);
      if (ivInterstitial == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so this field can never be the missing one; a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout llLoad = (LinearLayout) rootView;

      id = R.id.tv_loading_section;
      TextView tvLoadingSection = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingSection == null) {
        break missingId;
      }

      // Lookups run in the order interstitial, loading section, down line, top line; if several
      // are missing, only the first in that order is named.
      id = R.id.v_down_line;
      View vDownLine = ViewBindings.findChildViewById(rootView, id);
      if (vDownLine == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      return new ViewTopDownLoadBinding((LinearLayout) rootView, ivInterstitial, llLoad,
          tvLoadingSection, vDownLine, vTopLine);
    }
    // getResourceName yields the full "package:type/entry" form of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
