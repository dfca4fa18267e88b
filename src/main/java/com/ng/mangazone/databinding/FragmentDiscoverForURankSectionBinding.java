/*
 * Gives typed access to the views of the rank-section layout, so callers avoid repeated id
 * lookups. Both inflate overloads end in bind, which finds each required child by id and passes
 * them all to the private constructor. A binding is only built once all five children are found.
 * The root LinearLayout is held twice, as rootView for getRoot and as llRankSectionRoot, and both
 * refer to the same object.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class FragmentDiscoverForURankSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRankSectionTitle;

  /**
   * Same object as rootView. It comes from the root cast in bind, not from a child lookup.
   */
  @NonNull
  public final LinearLayout llRankSectionRoot;

  @NonNull
  public final RecyclerView recyclerRankSection;

  @NonNull
  public final RelativeLayout rlRankSectionMore;

  @NonNull
  public final TextView tvRankSectionMore;

  @NonNull
  public final TextView tvRankSectionTitle;

  private FragmentDiscoverForURankSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRankSectionTitle, @NonNull LinearLayout llRankSectionRoot,
      @NonNull RecyclerView recyclerRankSection, @NonNull RelativeLayout rlRankSectionMore,
      @NonNull TextView tvRankSectionMore, @NonNull TextView tvRankSectionTitle) {
    this.rootView = rootView;
    this.ivRankSectionTitle = ivRankSectionTitle;
    this.llRankSectionRoot = llRankSectionRoot;
    this.recyclerRankSection = recyclerRankSection;
    this.rlRankSectionMore = rlRankSectionMore;
    this.tvRankSectionMore = tvRankSectionMore;
    this.tvRankSectionTitle = tvRankSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverForURankSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverForURankSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout params are built for it.
    // Attaching happens separately below, so attachToParent true needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.fragment_discover_for_u_rank_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverForURankSectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in a fixed order, and the first null result leaves the block. Only that id is
    // reported, even if several views are missing.
    missingId: {
      id = R.id.iv_rank_section_title;
      ImageView ivRankSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRankSectionTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of another view type fails here with a
      // ClassCastException instead of the missing-view message, but only after the title image was
      // found.
      LinearLayout llRankSectionRoot = (LinearLayout) rootView;

      id = R.id.recycler_rank_section;
      RecyclerView recyclerRankSection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRankSection == null) {
        break missingId;
      }

      id = R.id.rl_rank_section_more;
      RelativeLayout rlRankSectionMore = ViewBindings.findChildViewById(rootView, id);
      if (rlRankSectionMore == null) {
        break missingId;
      }

      id = R.id.tv_rank_section_more;
      TextView tvRankSectionMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSectionMore == null) {
        break missingId;
      }

      id = R.id.tv_rank_section_title;
      TextView tvRankSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSectionTitle == null) {
        break missingId;
      }

      return new FragmentDiscoverForURankSectionBinding((LinearLayout) rootView, ivRankSectionTitle,
          llRankSectionRoot, recyclerRankSection, rlRankSectionMore, tvRankSectionMore,
          tvRankSectionTitle);
    }
    // Turns the numeric id into its full resource name, such as
    // com.ng.mangazone:id/recycler_rank_section, so the message names the view instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an unchecked exception, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
