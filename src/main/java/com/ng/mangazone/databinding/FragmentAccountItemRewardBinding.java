/*
 * Binds the fragment_account_item_reward layout, whose root is a ConstraintLayout, to four
 * TextViews and one plain View. inflate creates the tree and passes it to bind. bind resolves the
 * five children by id, stops at the first absent one and reports it in the exception message.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class FragmentAccountItemRewardBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other account bindings, this root is a ConstraintLayout,
   * and getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAvailableAd;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchVideo;

  @NonNull
  public final View viewLine;

  private FragmentAccountItemRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAvailableAd, @NonNull TextView tvReward, @NonNull TextView tvTitle,
      @NonNull TextView tvWatchVideo, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvAvailableAd = tvAvailableAd;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
    this.tvWatchVideo = tvWatchVideo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but no attaching, the inflater returns the new root with layout params taken
    // from parent. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_account_item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountItemRewardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The ids mix naming styles, as in tv_availableAd and tv_watchVideo. They must match the
      // layout's spelling exactly for these R.id constants to exist.
      id = R.id.tv_availableAd;
      TextView tvAvailableAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableAd == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watchVideo;
      TextView tvWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchVideo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five lookups succeed. A root of
      // another type therefore throws ClassCastException here instead of the missing-view
      // exception.
      return new FragmentAccountItemRewardBinding((ConstraintLayout) rootView, tvAvailableAd,
          tvReward, tvTitle, tvWatchVideo, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
