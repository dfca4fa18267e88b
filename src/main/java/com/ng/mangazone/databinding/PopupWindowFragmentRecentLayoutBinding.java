/*
 * Wraps the inflated recent-filter popup layout, holding the root LinearLayout and nine typed
 * child views. Both inflate overloads end in bind, which can also be called directly on a tree the
 * caller already holds. bind looks the children up by id in a fixed order and builds the object
 * only when all nine exist; otherwise it throws naming the first missing id. The fields are final,
 * so the binding stays tied to the tree it was made from.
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

public final class PopupWindowFragmentRecentLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the passed view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilterArrow;

  @NonNull
  public final RelativeLayout rlFilterAll;

  @NonNull
  public final RelativeLayout rlFilterCompleted;

  @NonNull
  public final RelativeLayout rlFilterOngoing;

  @NonNull
  public final RelativeLayout rlRecentPupRoot;

  @NonNull
  public final RelativeLayout rlTakeUp;

  @NonNull
  public final TextView tvFilterAllNumber;

  @NonNull
  public final TextView tvFilterCompletedNumber;

  @NonNull
  public final TextView tvFilterOngoingNumber;

  /**
   * Reached only from bind once every lookup has succeeded, so none of the arguments is null.
   */
  private PopupWindowFragmentRecentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilterArrow, @NonNull RelativeLayout rlFilterAll,
      @NonNull RelativeLayout rlFilterCompleted, @NonNull RelativeLayout rlFilterOngoing,
      @NonNull RelativeLayout rlRecentPupRoot, @NonNull RelativeLayout rlTakeUp,
      @NonNull TextView tvFilterAllNumber, @NonNull TextView tvFilterCompletedNumber,
      @NonNull TextView tvFilterOngoingNumber) {
    this.rootView = rootView;
    this.ivFilterArrow = ivFilterArrow;
    this.rlFilterAll = rlFilterAll;
    this.rlFilterCompleted = rlFilterCompleted;
    this.rlFilterOngoing = rlFilterOngoing;
    this.rlRecentPupRoot = rlRecentPupRoot;
    this.rlTakeUp = rlTakeUp;
    this.tvFilterAllNumber = tvFilterAllNumber;
    this.tvFilterCompletedNumber = tvFilterCompletedNumber;
    this.tvFilterOngoingNumber = tvFilterOngoingNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root is returned detached and without container
   * layout parameters.
   */
  @NonNull
  public static PopupWindowFragmentRecentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach. When attachToParent is true, the root is added with
   * addView instead, which needs a non-null parent.
   */
  @NonNull
  public static PopupWindowFragmentRecentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_fragment_recent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout top view, or the cast at construction throws
   * ClassCastException after the lookups have passed.
   */
  @NonNull
  public static PopupWindowFragmentRecentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order decides the error text: with rl_take_up and tv_filter_all_number both absent, id
      // holds rl_take_up when the block is left.
      id = R.id.iv_filter_arrow;
      ImageView ivFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterArrow == null) {
        break missingId;
      }

      id = R.id.rl_filter_all;
      RelativeLayout rlFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterAll == null) {
        break missingId;
      }

      id = R.id.rl_filter_completed;
      RelativeLayout rlFilterCompleted = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterCompleted == null) {
        break missingId;
      }

      id = R.id.rl_filter_ongoing;
      RelativeLayout rlFilterOngoing = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterOngoing == null) {
        break missingId;
      }

      // Lookups search only the root's descendants, so rl_recent_pup_root is an inner view and
      // never the LinearLayout root.
      id = R.id.rl_recent_pup_root;
      RelativeLayout rlRecentPupRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRecentPupRoot == null) {
        break missingId;
      }

      id = R.id.rl_take_up;
      RelativeLayout rlTakeUp = ViewBindings.findChildViewById(rootView, id);
      if (rlTakeUp == null) {
        break missingId;
      }

      id = R.id.tv_filter_all_number;
      TextView tvFilterAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAllNumber == null) {
        break missingId;
      }

      id = R.id.tv_filter_completed_number;
      TextView tvFilterCompletedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCompletedNumber == null) {
        break missingId;
      }

      id = R.id.tv_filter_ongoing_number;
      TextView tvFilterOngoingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOngoingNumber == null) {
        break missingId;
      }

      return new PopupWindowFragmentRecentLayoutBinding((LinearLayout) rootView, ivFilterArrow,
          rlFilterAll, rlFilterCompleted, rlFilterOngoing, rlRecentPupRoot, rlTakeUp,
          tvFilterAllNumber, tvFilterCompletedNumber, tvFilterOngoingNumber);
    }
    // Runs only after a break, so id holds the lookup that failed; getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
