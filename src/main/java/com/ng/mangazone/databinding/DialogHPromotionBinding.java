/*
 * Holds the views of the dialog_h_promotion layout under a RelativeLayout root: a close icon, a
 * SimpleDraweeView for the promotion image, an inner RelativeLayout and confirm and not-show
 * texts. inflate produces the tree and passes its root to bind. bind checks each of the five IDs
 * in turn and constructs the holder; if any is absent it throws, reporting the first one missing.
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

public final class DialogHPromotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SimpleDraweeView ivPromotion;

  /**
   * Looked up among the root's descendants, so it is a different view object from rootView even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlPromotionRoot;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNotShow;

  private DialogHPromotionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull SimpleDraweeView ivPromotion, @NonNull RelativeLayout rlPromotionRoot,
      @NonNull TextView tvConfirm, @NonNull TextView tvNotShow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPromotion = ivPromotion;
    this.rlPromotionRoot = rlPromotionRoot;
    this.tvConfirm = tvConfirm;
    this.tvNotShow = tvNotShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; when attachToParent is true the root is added to
    // parent afterwards, so attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_h_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHPromotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_promotion;
      SimpleDraweeView ivPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotion == null) {
        break missingId;
      }

      id = R.id.rl_promotion_root;
      RelativeLayout rlPromotionRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlPromotionRoot == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_not_show;
      TextView tvNotShow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotShow == null) {
        break missingId;
      }

      return new DialogHPromotionBinding((RelativeLayout) rootView, ivClose, ivPromotion,
          rlPromotionRoot, tvConfirm, tvNotShow);
    }
    // getResourceName turns the stored int ID into its package:type/entry name, so the message
    // shows the layout ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
