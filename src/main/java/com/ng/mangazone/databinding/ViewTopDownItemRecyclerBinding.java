/*
 * Binds the view_top_down_item_recycler layout, a LinearLayout root, to public final fields. Its
 * descendants are a VerticalImageView, a RelativeLayout, a RoundProgressBarWidthNumber, a TextView
 * and two plain Views. Either inflate overload ends in bind, which checks the six IDs in order and
 * builds the binding only when all of them resolve. The private constructor sets the fields once.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.VerticalImageView;
import com.ng.mangazone.common.view.read.RoundProgressBarWidthNumber;

public final class ViewTopDownItemRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalImageView ivContent;

  @NonNull
  public final RelativeLayout rlReadContent;

  @NonNull
  public final RoundProgressBarWidthNumber rpbMangaProgress;

  @NonNull
  public final TextView tvNumber;

  /**
   * This field is typed as a plain View, so only base View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View vDownLine;

  @NonNull
  public final View vTopLine;

  private ViewTopDownItemRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalImageView ivContent, @NonNull RelativeLayout rlReadContent,
      @NonNull RoundProgressBarWidthNumber rpbMangaProgress, @NonNull TextView tvNumber,
      @NonNull View vDownLine, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.rlReadContent = rlReadContent;
    this.rpbMangaProgress = rpbMangaProgress;
    this.tvNumber = tvNumber;
    this.vDownLine = vDownLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopDownItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopDownItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root params suited to that parent; the
    // addView below attaches it only on request, and a null parent then throws.
    View root = inflater.inflate(R.layout.view_top_down_item_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopDownItemRecyclerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_content;
      VerticalImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.rl_read_content;
      RelativeLayout rlReadContent = ViewBindings.findChildViewById(rootView, id);
      if (rlReadContent == null) {
        break missingId;
      }

      id = R.id.rpb_manga_progress;
      // The assignment casts to the custom progress type, so a view of another type under this ID
      // throws ClassCastException instead of the missing-view error.
      RoundProgressBarWidthNumber rpbMangaProgress = ViewBindings.findChildViewById(rootView, id);
      if (rpbMangaProgress == null) {
        break missingId;
      }

      id = R.id.tv_number;
      // The lookup is confined to this binding's own tree, so tv_number here resolves to the view
      // inside this layout even though other layouts use the same ID.
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.v_down_line;
      View vDownLine = ViewBindings.findChildViewById(rootView, id);
      if (vDownLine == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all six lookups succeed.
      return new ViewTopDownItemRecyclerBinding((LinearLayout) rootView, ivContent, rlReadContent,
          rpbMangaProgress, tvNumber, vDownLine, vTopLine);
    }
    // For example, if v_down_line is absent, id still holds R.id.v_down_line, so the message names
    // that ID and v_top_line is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
