/*
 * Holds typed references to fourteen child views of the lv_item_self layout, plus the root itself.
 * Both inflate overloads produce the layout root and pass it to bind. bind resolves the fourteen
 * children by id in a fixed order, reuses the root as rlSelf, and constructs the holder only if
 * every lookup succeeds. The first missing view causes a NullPointerException naming its resource.
 * Because rlSelf and rootView refer to one object, getRoot() and rlSelf can be used
 * interchangeably.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ng.mangazone.R;
import com.ng.mangazone.common.view.RecycledImageView;

public final class LvItemSelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final ImageView ivArrow;

  /**
   * A Fresco SimpleDraweeView; the view with id iv_game_icon must be of this type, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivGameIcon;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineSpace;

  /**
   * Declared as RelativeLayout, so the view with id ll_content must be a RelativeLayout, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final ProgressBar pbGamePacks;

  @NonNull
  public final RelativeLayout rlLayout;

  /**
   * Not looked up: bind assigns the root view itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout rlSelf;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContextRight;

  @NonNull
  public final TextView tvRedPoint;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final View viRedPoint;

  private LvItemSelfBinding(@NonNull RelativeLayout rootView, @NonNull RecycledImageView ivAdTag,
      @NonNull ImageView ivArrow, @NonNull SimpleDraweeView ivGameIcon, @NonNull ImageView ivSwitch,
      @NonNull View lineBottom, @NonNull View lineSpace, @NonNull RelativeLayout llContent,
      @NonNull ProgressBar pbGamePacks, @NonNull RelativeLayout rlLayout,
      @NonNull RelativeLayout rlSelf, @NonNull TextView tvContent,
      @NonNull TextView tvContextRight, @NonNull TextView tvRedPoint,
      @NonNull TextView tvSubContent, @NonNull View viRedPoint) {
    this.rootView = rootView;
    this.ivAdTag = ivAdTag;
    this.ivArrow = ivArrow;
    this.ivGameIcon = ivGameIcon;
    this.ivSwitch = ivSwitch;
    this.lineBottom = lineBottom;
    this.lineSpace = lineSpace;
    this.llContent = llContent;
    this.pbGamePacks = pbGamePacks;
    this.rlLayout = rlLayout;
    this.rlSelf = rlSelf;
    this.tvContent = tvContent;
    this.tvContextRight = tvContextRight;
    this.tvRedPoint = tvRedPoint;
    this.tvSubContent = tvSubContent;
    this.viRedPoint = viRedPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that attaching is decided by attachToParent below and
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.lv_item_self, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemSelfBinding bind(@NonNull View rootView) {
    // Tracks the id of the latest lookup so the error path can name the view that was not found.
    int id;
    // A break from this block jumps past the return to the exception. Since lookups run in order,
    // with both iv_switch and tv_red_point absent the fourth lookup breaks and iv_switch is
    // reported.
    missingId: {
      id = R.id.iv_ad_tag;
      RecycledImageView ivAdTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTag == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      SimpleDraweeView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_space;
      View lineSpace = ViewBindings.findChildViewById(rootView, id);
      if (lineSpace == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pb_game_packs;
      ProgressBar pbGamePacks = ViewBindings.findChildViewById(rootView, id);
      if (pbGamePacks == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      // The root itself serves as rlSelf, so no lookup or null check is needed; the cast throws
      // ClassCastException before any later lookup if the root is not a RelativeLayout.
      RelativeLayout rlSelf = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_context_right;
      TextView tvContextRight = ViewBindings.findChildViewById(rootView, id);
      if (tvContextRight == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      TextView tvRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.vi_red_point;
      View viRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viRedPoint == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlSelf.
      return new LvItemSelfBinding((RelativeLayout) rootView, ivAdTag, ivArrow, ivGameIcon,
          ivSwitch, lineBottom, lineSpace, llContent, pbGamePacks, rlLayout, rlSelf, tvContent,
          tvContextRight, tvRedPoint, tvSubContent, viRedPoint);
    }
    // Converts the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
