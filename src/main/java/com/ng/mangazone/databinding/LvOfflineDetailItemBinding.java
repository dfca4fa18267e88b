/*
 * Binds the lv_offline_detail_item layout: a RelativeLayout root with a RecycledImageView, two
 * ImageViews, two TextViews and one plain View. Either inflate overload ends in bind, which looks
 * up the six children in a fixed order and passes them to the private constructor. If any child is
 * absent, bind throws and names the first missing ID, so a binding never holds a null reference.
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
import com.ng.mangazone.common.view.RecycledImageView;

public final class LvOfflineDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the project's RecycledImageView rather than ImageView, so callers can use its own
   * methods without casting.
   */
  @NonNull
  public final RecycledImageView ivShowCover;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivStateFinish;

  @NonNull
  public final TextView tvDownMangaProgress;

  @NonNull
  public final TextView tvSectionName;

  /**
   * A plain View because bind looks it up without a narrower type.
   */
  @NonNull
  public final View vDownloading;

  private LvOfflineDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecycledImageView ivShowCover, @NonNull ImageView ivState,
      @NonNull ImageView ivStateFinish, @NonNull TextView tvDownMangaProgress,
      @NonNull TextView tvSectionName, @NonNull View vDownloading) {
    this.rootView = rootView;
    this.ivShowCover = ivShowCover;
    this.ivState = ivState;
    this.ivStateFinish = ivStateFinish;
    this.tvDownMangaProgress = tvDownMangaProgress;
    this.tvSectionName = tvSectionName;
    this.vDownloading = vDownloading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvOfflineDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvOfflineDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for LayoutParams; the returned view is always the inflated
    // root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.lv_offline_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvOfflineDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the failing resource, which
    // the code after the block turns into a name.
    missingId: {
      id = R.id.iv_show_cover;
      RecycledImageView ivShowCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShowCover == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_state_finish;
      ImageView ivStateFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivStateFinish == null) {
        break missingId;
      }

      id = R.id.tv_down_manga_progress;
      TextView tvDownMangaProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownMangaProgress == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.v_downloading;
      View vDownloading = ViewBindings.findChildViewById(rootView, id);
      if (vDownloading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new LvOfflineDetailItemBinding((RelativeLayout) rootView, ivShowCover, ivState,
          ivStateFinish, tvDownMangaProgress, tvSectionName, vDownloading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
