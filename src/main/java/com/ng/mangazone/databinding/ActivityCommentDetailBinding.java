/*
 * Binds the activity_comment_detail layout, exposing its ten child views as typed fields under a
 * RelativeLayout root: the comment list and its SwipeRefreshLayout, the text input, the send and
 * facial-panel controls, and a divider. inflate creates the tree, then bind looks up the children
 * in a fixed order and constructs the binding only when every lookup succeeds. A missing child
 * stops the binding with a NullPointerException that names it, so bind never returns a partly
 * filled binding.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.FacialView;

public final class ActivityCommentDetailBinding implements ViewBinding {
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
  public final ListView lvComment;

  @NonNull
  public final RelativeLayout rlFacial;

  @NonNull
  public final SwipeRefreshLayout srlComment;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendBg;

  /**
   * Typed as plain View, so any widget carrying the v_line ID satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Stores each reference once; the fields are final and public, so callers read them directly
   * rather than through getters.
   */
  private ActivityCommentDetailBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSend,
      @NonNull FacialView fvFacial, @NonNull ImageView ivFacial, @NonNull ImageView ivSend,
      @NonNull ListView lvComment, @NonNull RelativeLayout rlFacial,
      @NonNull SwipeRefreshLayout srlComment, @NonNull TextView tvSend,
      @NonNull TextView tvSendBg, @NonNull View vLine) {
    this.rootView = rootView;
    this.etSend = etSend;
    this.fvFacial = fvFacial;
    this.ivFacial = ivFacial;
    this.ivSend = ivSend;
    this.lvComment = lvComment;
    this.rlFacial = rlFacial;
    this.srlComment = srlComment;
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
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root; when attachToParent is true,
    // that root is added to parent explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that cannot be found.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; when several views are missing, only the
      // first in this order, starting with et_send, is reported.
      id = R.id.et_send;
      EditText etSend = ViewBindings.findChildViewById(rootView, id);
      if (etSend == null) {
        break missingId;
      }

      id = R.id.fv_facial;
      // The generic lookup is cast to the declared type at this assignment, so a view with this ID
      // but a different class fails with ClassCastException instead of taking the missing-ID path.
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

      id = R.id.lv_comment;
      ListView lvComment = ViewBindings.findChildViewById(rootView, id);
      if (lvComment == null) {
        break missingId;
      }

      id = R.id.rl_facial;
      RelativeLayout rlFacial = ViewBindings.findChildViewById(rootView, id);
      if (rlFacial == null) {
        break missingId;
      }

      id = R.id.srl_comment;
      SwipeRefreshLayout srlComment = ViewBindings.findChildViewById(rootView, id);
      if (srlComment == null) {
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

      // Reached only after all ten lookups return non-null, which is what allows every field to be
      // marked NonNull.
      return new ActivityCommentDetailBinding((RelativeLayout) rootView, etSend, fvFacial, ivFacial,
          ivSend, lvComment, rlFacial, srlComment, tvSend, tvSendBg, vLine);
    }
    // For example, if tv_send_bg is absent, id still holds R.id.tv_send_bg and the message ends
    // with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
