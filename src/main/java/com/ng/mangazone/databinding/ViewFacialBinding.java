/*
 * Binds the view_facial layout: a LinearLayout root holding a LinearLayout, llLabel, and a
 * RelativeLayout, rlContent. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up both ids in order and returns the binding only if both are found. Otherwise it
 * throws with the resource name of the first one missing.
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

public final class ViewFacialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final RelativeLayout rlContent;

  private ViewFacialBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLabel,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.llLabel = llLabel;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFacialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFacialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView below runs only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_facial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFacialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup: if ll_label is absent the message names ll_label; if only
      // rl_content is absent it names rl_content.
      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.rl_content;
      // A view under rl_content that is not a RelativeLayout throws ClassCastException at this
      // assignment rather than breaking out.
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewFacialBinding((LinearLayout) rootView, llLabel, rlContent);
    }
    // Maps the failing id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
