/*
 * Binds sixteen children of the dview_section_list layout to final fields on a RelativeLayout
 * root; they include a GridView, a MyListView and several text views. inflate builds the tree from
 * the resource and passes it to bind, which can also be used on a tree inflated elsewhere. bind
 * looks the children up in a fixed order, stops at the first absent id and throws
 * NullPointerException naming it. Only when every lookup succeeds does it cast the root and build
 * the object.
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
import com.ng.mangazone.common.view.MyListView;

public final class DviewSectionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView girdviewJump;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivShade;

  /**
   * Held as a plain View, so a view of any type with the id line satisfies bind.
   */
  @NonNull
  public final View line;

  /**
   * Typed as MyListView, so the layout's listview entry must be that class or a subclass; any
   * other type fails with ClassCastException during bind.
   */
  @NonNull
  public final MyListView listview;

  @NonNull
  public final RelativeLayout rlLabelLayout;

  @NonNull
  public final RelativeLayout rlTabLayout;

  /**
   * Uses the same id name, rl_title, as the no-data binding; each binding looks it up only within
   * its own root.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvTabEpisode;

  @NonNull
  public final TextView tvTabRoll;

  @NonNull
  public final TextView tvTabSingle;

  @NonNull
  public final TextView tvTabWord;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private, so bind is the only path that supplies these arguments, and it checks each one is
   * non-null first.
   */
  private DviewSectionListBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView girdviewJump, @NonNull ImageView ivOrder, @NonNull ImageView ivShade,
      @NonNull View line, @NonNull MyListView listview, @NonNull RelativeLayout rlLabelLayout,
      @NonNull RelativeLayout rlTabLayout, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvBack, @NonNull TextView tvJump, @NonNull TextView tvTabEpisode,
      @NonNull TextView tvTabRoll, @NonNull TextView tvTabSingle, @NonNull TextView tvTabWord,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.girdviewJump = girdviewJump;
    this.ivOrder = ivOrder;
    this.ivShade = ivShade;
    this.line = line;
    this.listview = listview;
    this.rlLabelLayout = rlLabelLayout;
    this.rlTabLayout = rlTabLayout;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvJump = tvJump;
    this.tvTabEpisode = tvTabEpisode;
    this.tvTabRoll = tvTabRoll;
    this.tvTabSingle = tvTabSingle;
    this.tvTabWord = tvTabWord;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DviewSectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it without a
   * check.
   */
  @NonNull
  public static DviewSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dview_section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DviewSectionListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Only a break leaves this block, so the code after it is the failure path. By then id holds
    // the last id tried, which is the one that was missing.
    missingId: {
      id = R.id.girdview_jump;
      GridView girdviewJump = ViewBindings.findChildViewById(rootView, id);
      if (girdviewJump == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.iv_shade;
      ImageView ivShade = ViewBindings.findChildViewById(rootView, id);
      if (ivShade == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listview;
      // The assignment casts the generic result to MyListView; a different class at this id throws
      // ClassCastException instead of reaching the missing-view error.
      MyListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.rl_label_layout;
      RelativeLayout rlLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLabelLayout == null) {
        break missingId;
      }

      id = R.id.rl_tab_layout;
      RelativeLayout rlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTabLayout == null) {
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

      id = R.id.tv_tab_episode;
      TextView tvTabEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvTabEpisode == null) {
        break missingId;
      }

      id = R.id.tv_tab_roll;
      TextView tvTabRoll = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRoll == null) {
        break missingId;
      }

      id = R.id.tv_tab_single;
      TextView tvTabSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSingle == null) {
        break missingId;
      }

      id = R.id.tv_tab_word;
      TextView tvTabWord = ViewBindings.findChildViewById(rootView, id);
      if (tvTabWord == null) {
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

      // The root cast comes last, so a wrong root type shows up only after all sixteen lookups
      // pass.
      return new DviewSectionListBinding((RelativeLayout) rootView, girdviewJump, ivOrder, ivShade,
          line, listview, rlLabelLayout, rlTabLayout, rlTitle, tvBack, tvJump, tvTabEpisode,
          tvTabRoll, tvTabSingle, tvTabWord, tvTitle, tvUpdateTime);
    }
    // For example, if tv_jump is absent, the lookups before it succeed, id holds R.id.tv_jump, and
    // the message ends with a name of the form package:id/tv_jump.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
