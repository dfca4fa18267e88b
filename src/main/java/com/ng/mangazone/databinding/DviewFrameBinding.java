/*
 * Wraps the dview_frame layout in typed references. inflate builds the view tree and hands it to
 * bind, which resolves the source text and logo children by ID and fails fast, naming the missing
 * ID. The root RelativeLayout is exposed both through getRoot and as rlFrame, and both refer to
 * the same object.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.RecycledImageView;

public final class DviewFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlFrame;

  @NonNull
  public final TextView tvFrameSource;

  @NonNull
  public final RecycledImageView tvFrameSourceLogo;

  private DviewFrameBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlFrame,
      @NonNull TextView tvFrameSource, @NonNull RecycledImageView tvFrameSourceLogo) {
    this.rootView = rootView;
    this.rlFrame = rlFrame;
    this.tvFrameSource = tvFrameSource;
    this.tvFrameSourceLogo = tvFrameSourceLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DviewFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DviewFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and attaching is done below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dview_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DviewFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlFrame is the root itself rather than a looked-up child, because findChildViewById
      // searches only beneath the root. rootView must be a RelativeLayout or this cast throws
      // ClassCastException.
      RelativeLayout rlFrame = (RelativeLayout) rootView;

      id = R.id.tv_frame_source;
      TextView tvFrameSource = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameSource == null) {
        break missingId;
      }

      id = R.id.tv_frame_source_logo;
      RecycledImageView tvFrameSourceLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameSourceLogo == null) {
        break missingId;
      }

      return new DviewFrameBinding((RelativeLayout) rootView, rlFrame, tvFrameSource,
          tvFrameSourceLogo);
    }
    // id still holds the last ID tried, so the message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
