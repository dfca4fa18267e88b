/*
 * Binds the lv_comment_item layout to twenty-three typed child view fields plus its RelativeLayout
 * root. Either inflate method creates the tree from the layout resource and hands it to bind. bind
 * looks up each child id in turn and calls the private constructor only once all of them are
 * found. The fields are final and assigned once, so callers can keep one instance per inflated
 * view and reuse its references without searching the tree again.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.ng.mangazone.R;

public final class LvCommentItemBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout because bind casts the given root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View allline;

  @NonNull
  public final TextView etvBeReplynameContext;

  @NonNull
  public final ImageView ivDeleteComment;

  @NonNull
  public final ImageView ivHeadCover;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLevelYear;

  @NonNull
  public final ImageView ivVipHat;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llBeReplyname;

  @NonNull
  public final LinearLayout llCommentCite;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout llUsername;

  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final View space;

  @NonNull
  public final TextView textViewExpandable;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBeReplyname;

  @NonNull
  public final TextView tvBeReplynameTag;

  @NonNull
  public final TextView tvCommentNice;

  @NonNull
  public final TextView tvDialogueLook;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTag;

  /**
   * Takes the views in the same order as the fields, and the argument list at the end of bind must
   * keep that order; many neighbouring parameters share the TextView or ImageView type, so a swap
   * would still compile and bind the wrong view.
   */
  private LvCommentItemBinding(@NonNull RelativeLayout rootView, @NonNull View allline,
      @NonNull TextView etvBeReplynameContext, @NonNull ImageView ivDeleteComment,
      @NonNull ImageView ivHeadCover, @NonNull ImageView ivLevel, @NonNull ImageView ivLevelYear,
      @NonNull ImageView ivVipHat, @NonNull View line, @NonNull RelativeLayout llBeReplyname,
      @NonNull LinearLayout llCommentCite, @NonNull LinearLayout llTag,
      @NonNull RelativeLayout llUsername, @NonNull SimpleDraweeView sdvHead, @NonNull View space,
      @NonNull TextView textViewExpandable, @NonNull TextView tvArea,
      @NonNull TextView tvBeReplyname, @NonNull TextView tvBeReplynameTag,
      @NonNull TextView tvCommentNice, @NonNull TextView tvDialogueLook, @NonNull TextView tvTime,
      @NonNull TextView tvUserName, @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.allline = allline;
    this.etvBeReplynameContext = etvBeReplynameContext;
    this.ivDeleteComment = ivDeleteComment;
    this.ivHeadCover = ivHeadCover;
    this.ivLevel = ivLevel;
    this.ivLevelYear = ivLevelYear;
    this.ivVipHat = ivVipHat;
    this.line = line;
    this.llBeReplyname = llBeReplyname;
    this.llCommentCite = llCommentCite;
    this.llTag = llTag;
    this.llUsername = llUsername;
    this.sdvHead = sdvHead;
    this.space = space;
    this.textViewExpandable = textViewExpandable;
    this.tvArea = tvArea;
    this.tvBeReplyname = tvBeReplyname;
    this.tvBeReplynameTag = tvBeReplynameTag;
    this.tvCommentNice = tvCommentNice;
    this.tvDialogueLook = tvDialogueLook;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container, so the
   * caller places it.
   */
  @NonNull
  public static LvCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the addView call below, so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.lv_comment_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is assigned to a variable of its field's type, so a view with the right id but a
   * different class makes bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static LvCommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives every failed lookup one shared exit: break skips the return and
    // falls through to the error code, with id naming the view that was absent.
    missingId: {
      id = R.id.allline;
      View allline = ViewBindings.findChildViewById(rootView, id);
      if (allline == null) {
        break missingId;
      }

      id = R.id.etv_be_replyname_context;
      TextView etvBeReplynameContext = ViewBindings.findChildViewById(rootView, id);
      if (etvBeReplynameContext == null) {
        break missingId;
      }

      id = R.id.iv_delete_comment;
      ImageView ivDeleteComment = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteComment == null) {
        break missingId;
      }

      id = R.id.iv_head_cover;
      ImageView ivHeadCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadCover == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_level_year;
      ImageView ivLevelYear = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelYear == null) {
        break missingId;
      }

      id = R.id.iv_vip_hat;
      ImageView ivVipHat = ViewBindings.findChildViewById(rootView, id);
      if (ivVipHat == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_be_replyname;
      RelativeLayout llBeReplyname = ViewBindings.findChildViewById(rootView, id);
      if (llBeReplyname == null) {
        break missingId;
      }

      id = R.id.ll_comment_cite;
      LinearLayout llCommentCite = ViewBindings.findChildViewById(rootView, id);
      if (llCommentCite == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_username;
      RelativeLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      // This lookup needs the view under sdv_head to be a SimpleDraweeView, the image view class
      // of the Fresco library, not a plain ImageView.
      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.text_view_expandable;
      TextView textViewExpandable = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpandable == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_be_replyname;
      TextView tvBeReplyname = ViewBindings.findChildViewById(rootView, id);
      if (tvBeReplyname == null) {
        break missingId;
      }

      id = R.id.tv_be_replyname_tag;
      TextView tvBeReplynameTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBeReplynameTag == null) {
        break missingId;
      }

      id = R.id.tv_comment_nice;
      TextView tvCommentNice = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNice == null) {
        break missingId;
      }

      id = R.id.tv_dialogue_look;
      TextView tvDialogueLook = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogueLook == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      TextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the cast is the last check and fails
      // for a root that is not a RelativeLayout.
      return new LvCommentItemBinding((RelativeLayout) rootView, allline, etvBeReplynameContext,
          ivDeleteComment, ivHeadCover, ivLevel, ivLevelYear, ivVipHat, line, llBeReplyname,
          llCommentCite, llTag, llUsername, sdvHead, space, textViewExpandable, tvArea,
          tvBeReplyname, tvBeReplynameTag, tvCommentNice, tvDialogueLook, tvTime, tvUserName,
          tvUserTag);
    }
    // If only ll_tag is absent, the ten lookups before it succeed and id is left at R.id.ll_tag,
    // so the thrown message names that id's resource and shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so the @NonNull return of
    // bind holds on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
