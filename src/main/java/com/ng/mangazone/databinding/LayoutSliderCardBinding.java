/*
 * Binds a layout whose LinearLayout root holds a single ImageView. inflate builds the tree and
 * hands it to bind, which finds the image by id and throws if it is absent.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class LayoutSliderCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  private LayoutSliderCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSliderCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSliderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens in the addView call, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_slider_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSliderCardBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view no labelled block is needed: the failure is reported inline
    // right after the lookup.
    id = R.id.image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a non-LinearLayout root that has the image still fails,
    // with ClassCastException rather than the missing-view message.
    return new LayoutSliderCardBinding((LinearLayout) rootView, image);
  }
}
