/*
 * Binds the activity_read_manga_section layout into a holder of twelve typed child views plus its
 * RelativeLayout root. The inflate overloads create the tree and pass it to bind. bind can also be
 * called directly on a tree that already exists. bind resolves the children in a fixed order, from
 * bk_label through v_jump_line. It returns the holder only when every one is found, and otherwise
 * throws with the name of the first absent id. After construction nothing changes, since every
 * field is final.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.download.BookView;

public final class ActivityReadMangaSectionBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * BookView is a custom view class; findChildViewById returns it typed by the local it is
   * assigned to.
   */
  @NonNull
  public final BookView bkLabel;

  @NonNull
  public final GridView gvJump;

  @NonNull
  public final ImageView ivReverseSort;

  @NonNull
  public final ImageView ivShade;

  @NonNull
  public final RelativeLayout rlLabelLayout;

  /**
   * Typed as RelativeLayout here, unlike rl_title in ActivityReadBinding, which binds it as an
   * included layout; the two layouts use the id differently.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvTabSingle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Kept as a plain View since no subclass method is needed from it.
   */
  @NonNull
  public final View vJumpLine;

  private ActivityReadMangaSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull BookView bkLabel, @NonNull GridView gvJump, @NonNull ImageView ivReverseSort,
      @NonNull ImageView ivShade, @NonNull RelativeLayout rlLabelLayout,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBack, @NonNull TextView tvJump,
      @NonNull TextView tvTabSingle, @NonNull TextView tvTitle, @NonNull TextView tvUpdateTime,
      @NonNull View vJumpLine) {
    this.rootView = rootView;
    this.bkLabel = bkLabel;
    this.gvJump = gvJump;
    this.ivReverseSort = ivReverseSort;
    this.ivShade = ivShade;
    this.rlLabelLayout = rlLabelLayout;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvJump = tvJump;
    this.tvTabSingle = tvTabSingle;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
    this.vJumpLine = vJumpLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadMangaSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadMangaSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root rather than the parent; when
    // attachToParent is true the root is added to parent afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.activity_read_manga_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadMangaSectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the id of that view can be reported.
    int id;
    // The twelve lookups run in field order; a later view is searched for only if every earlier
    // one was found.
    missingId: {
      id = R.id.bk_label;
      BookView bkLabel = ViewBindings.findChildViewById(rootView, id);
      if (bkLabel == null) {
        break missingId;
      }

      id = R.id.gv_jump;
      GridView gvJump = ViewBindings.findChildViewById(rootView, id);
      if (gvJump == null) {
        break missingId;
      }

      id = R.id.iv_reverse_sort;
      ImageView ivReverseSort = ViewBindings.findChildViewById(rootView, id);
      if (ivReverseSort == null) {
        break missingId;
      }

      id = R.id.iv_shade;
      ImageView ivShade = ViewBindings.findChildViewById(rootView, id);
      if (ivShade == null) {
        break missingId;
      }

      id = R.id.rl_label_layout;
      RelativeLayout rlLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLabelLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_tab_single;
      TextView tvTabSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSingle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.v_jump_line;
      View vJumpLine = ViewBindings.findChildViewById(rootView, id);
      if (vJumpLine == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after every lookup has passed, so a wrong
      // root type shows up as a ClassCastException rather than a missing-view error.
      return new ActivityReadMangaSectionBinding((RelativeLayout) rootView, bkLabel, gvJump,
          ivReverseSort, ivShade, rlLabelLayout, rlTitle, tvBack, tvJump, tvTabSingle, tvTitle,
          tvUpdateTime, vJumpLine);
    }
    // Example: with tv_jump present but tv_tab_single absent, id was last set to
    // R.id.tv_tab_single, and getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
