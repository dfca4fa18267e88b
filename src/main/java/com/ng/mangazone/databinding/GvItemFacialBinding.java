/*
 * Binds the gv_item_facial layout, a LinearLayout holding the ivFacial image and the tvYanText
 * text view, into a holder with typed fields. inflate builds the view tree and defers to bind.
 * bind resolves both children in order and only then builds the holder through the private
 * constructor.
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

public final class GvItemFacialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFacial;

  @NonNull
  public final TextView tvYanText;

  private GvItemFacialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFacial,
      @NonNull TextView tvYanText) {
    this.rootView = rootView;
    this.ivFacial = ivFacial;
    this.tvYanText = tvYanText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvItemFacialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvItemFacialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching happens only through the addView call, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.gv_item_facial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvItemFacialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, iv_facial then tv_yan_text. The first null breaks out with id still
    // set to that child, so the exception names exactly one missing view even if both are absent.
    missingId: {
      id = R.id.iv_facial;
      ImageView ivFacial = ViewBindings.findChildViewById(rootView, id);
      if (ivFacial == null) {
        break missingId;
      }

      id = R.id.tv_yan_text;
      TextView tvYanText = ViewBindings.findChildViewById(rootView, id);
      if (tvYanText == null) {
        break missingId;
      }

      return new GvItemFacialBinding((LinearLayout) rootView, ivFacial, tvYanText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
