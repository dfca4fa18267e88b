/*
 * Gives typed access to the views of one rank-section list item, with a RelativeLayout as its
 * root. Both inflate overloads lead to bind, which looks up five children by id, in order, and
 * passes them with the root to the private constructor. If any child is missing, no binding is
 * created. The root is exposed both through getRoot and as rlRankSectionRoot, and these are the
 * same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class FragmentDiscoverForURankSectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRankSectionPic;

  @NonNull
  public final LinearLayout llRankSectionPicRoot;

  /**
   * Not a separate child view: bind fills it by casting the root, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout rlRankSectionRoot;

  @NonNull
  public final TextView tvRankSectionName;

  @NonNull
  public final TextView tvRankSectionRankings;

  @NonNull
  public final TextView tvTvRankSectionAuthor;

  private FragmentDiscoverForURankSectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRankSectionPic, @NonNull LinearLayout llRankSectionPicRoot,
      @NonNull RelativeLayout rlRankSectionRoot, @NonNull TextView tvRankSectionName,
      @NonNull TextView tvRankSectionRankings, @NonNull TextView tvTvRankSectionAuthor) {
    this.rootView = rootView;
    this.ivRankSectionPic = ivRankSectionPic;
    this.llRankSectionPicRoot = llRankSectionPicRoot;
    this.rlRankSectionRoot = rlRankSectionRoot;
    this.tvRankSectionName = tvRankSectionName;
    this.tvRankSectionRankings = tvRankSectionRankings;
    this.tvTvRankSectionAuthor = tvTvRankSectionAuthor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverForURankSectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching. The returned root has no parent and
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverForURankSectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, because the inflater is told not to
    // attach. When attachToParent is true, the manual addView below does the attaching and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_discover_for_u_rank_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverForURankSectionItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Each lookup sets id before searching. Whichever view is missing first stays in id when the
    // block is left, and that id goes into the exception message.
    missingId: {
      id = R.id.iv_rank_section_pic;
      ImageView ivRankSectionPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRankSectionPic == null) {
        break missingId;
      }

      id = R.id.ll_rank_section_pic_root;
      LinearLayout llRankSectionPicRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRankSectionPicRoot == null) {
        break missingId;
      }

      // Placed after two lookups. A missing picture view is reported before a wrong root type
      // would throw a ClassCastException on this cast.
      RelativeLayout rlRankSectionRoot = (RelativeLayout) rootView;

      id = R.id.tv_rank_section_name;
      TextView tvRankSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSectionName == null) {
        break missingId;
      }

      id = R.id.tv_rank_section_rankings;
      TextView tvRankSectionRankings = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSectionRankings == null) {
        break missingId;
      }

      id = R.id.tv_tv_rank_section_author;
      TextView tvTvRankSectionAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvTvRankSectionAuthor == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all @NonNull fields hold real views.
      return new FragmentDiscoverForURankSectionItemBinding((RelativeLayout) rootView,
          ivRankSectionPic, llRankSectionPicRoot, rlRankSectionRoot, tvRankSectionName,
          tvRankSectionRankings, tvTvRankSectionAuthor);
    }
    // For example, if tv_rank_section_rankings is absent, id holds that value and the message
    // names com.ng.mangazone:id/tv_rank_section_rankings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
