/*
 * Keeps typed references to the views of the activity_my_comments_details layout: a text field, a
 * FacialView, two ImageViews, two TextViews, a RecyclerView, a nested RelativeLayout and a plain
 * View. Both inflate overloads hand the inflated root to bind, which resolves the nine required
 * children in a fixed order and throws with the name of the first missing one. The constructor is
 * private, so every instance comes from bind with all fields set.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.FacialView;

public final class ActivityMyCommentsDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSend;

  @NonNull
  public final FacialView fvFacial;

  @NonNull
  public final ImageView ivFacial;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RecyclerView recyclerMyCommentsDetails;

  /**
   * A nested RelativeLayout under the root, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final RelativeLayout rlFacial;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendBg;

  @NonNull
  public final View vLine;

  private ActivityMyCommentsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSend, @NonNull FacialView fvFacial, @NonNull ImageView ivFacial,
      @NonNull ImageView ivSend, @NonNull RecyclerView recyclerMyCommentsDetails,
      @NonNull RelativeLayout rlFacial, @NonNull TextView tvSend, @NonNull TextView tvSendBg,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.etSend = etSend;
    this.fvFacial = fvFacial;
    this.ivFacial = ivFacial;
    this.ivSend = ivSend;
    this.recyclerMyCommentsDetails = recyclerMyCommentsDetails;
    this.rlFacial = rlFacial;
    this.tvSend = tvSend;
    this.tvSendBg = tvSendBg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCommentsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCommentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent only informs layout params here, and adding to
    // it happens in the branch below.
    View root = inflater.inflate(R.layout.activity_my_comments_details, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCommentsDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The break target: any failed lookup jumps past the return to the throw, with id still
    // holding the id just tried. If et_send is absent, the very first check breaks and no later
    // view is looked up.
    missingId: {
      id = R.id.et_send;
      EditText etSend = ViewBindings.findChildViewById(rootView, id);
      if (etSend == null) {
        break missingId;
      }

      id = R.id.fv_facial;
      // The lookup's result is typed by the variable, so a view with this id that is not a
      // FacialView fails with ClassCastException.
      FacialView fvFacial = ViewBindings.findChildViewById(rootView, id);
      if (fvFacial == null) {
        break missingId;
      }

      id = R.id.iv_facial;
      ImageView ivFacial = ViewBindings.findChildViewById(rootView, id);
      if (ivFacial == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.recycler_my_comments_details;
      RecyclerView recyclerMyCommentsDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyCommentsDetails == null) {
        break missingId;
      }

      id = R.id.rl_facial;
      RelativeLayout rlFacial = ViewBindings.findChildViewById(rootView, id);
      if (rlFacial == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_bg;
      TextView tvSendBg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendBg == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; rootView is cast to RelativeLayout here.
      return new ActivityMyCommentsDetailsBinding((RelativeLayout) rootView, etSend, fvFacial,
          ivFacial, ivSend, recyclerMyCommentsDetails, rlFacial, tvSend, tvSendBg, vLine);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
