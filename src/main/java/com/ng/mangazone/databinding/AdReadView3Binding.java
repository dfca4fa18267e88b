/*
 * Binds the ad_read_view3 layout, a LinearLayout root with one SimpleDraweeView child, into a
 * typed field. inflate inflates the layout and then calls bind, which finds that child by ID and
 * throws NullPointerException naming iv_ad_head when it is absent. Unlike the other ad bindings
 * here, getRoot returns a LinearLayout, so the root of the layout must be one.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ng.mangazone.R;

public final class AdReadView3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAdHead;

  private AdReadView3Binding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivAdHead) {
    this.rootView = rootView;
    this.ivAdHead = ivAdHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdReadView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdReadView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_read_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdReadView3Binding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's id for the error message.
    int id;
    missingId: {
      id = R.id.iv_ad_head;
      SimpleDraweeView ivAdHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAdHead == null) {
        break missingId;
      }

      // With a single required child, the labeled block has one exit path; the cast to
      // LinearLayout throws ClassCastException if the layout root is another type.
      return new AdReadView3Binding((LinearLayout) rootView, ivAdHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
