/*
 * Wraps one inflated lv_md_comment_item tree, holding typed references to its root RelativeLayout
 * and twenty-seven descendant views so callers read fields instead of repeating lookups. Both
 * inflate overloads end in bind, which finds every child by resource ID in a fixed order and
 * passes them all to the private constructor. A binding is built only when every listed view is
 * found; otherwise bind throws, so no instance ever holds a null field. Instances share no state,
 * and each one refers into exactly one view tree.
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
import com.ng.mangazone.common.view.ExpandableTextView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing which
 * layout this is.
 */
public final class LvMdCommentItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose narrower return type gives callers a
   * RelativeLayout without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView etvBeReplynameContext;

  @NonNull
  public final ImageView ivCommentNice;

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

  /**
   * Typed as plain View because bind looks it up with no narrower type, and the same holds for
   * lineHalf, lineSpace and space; a caller needing a subclass must cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineHalf;

  @NonNull
  public final View lineSpace;

  @NonNull
  public final RelativeLayout llBeReplyname;

  @NonNull
  public final LinearLayout llCommentCite;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout llUsername;

  @NonNull
  public final RelativeLayout rlCommentNice;

  /**
   * A Fresco SimpleDraweeView, so its image is set through Fresco, for example with setImageURI,
   * rather than by assigning a bitmap as on the ImageView fields.
   */
  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final View space;

  @NonNull
  public final ExpandableTextView textViewExpandable;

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
  public final TextView tvSectionComment;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTag;

  /**
   * Private so the only way in is bind, which has already checked every argument for null; the
   * views are stored by reference, and nothing here modifies them.
   */
  private LvMdCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView etvBeReplynameContext, @NonNull ImageView ivCommentNice,
      @NonNull ImageView ivDeleteComment, @NonNull ImageView ivHeadCover,
      @NonNull ImageView ivLevel, @NonNull ImageView ivLevelYear, @NonNull ImageView ivVipHat,
      @NonNull View line, @NonNull View lineHalf, @NonNull View lineSpace,
      @NonNull RelativeLayout llBeReplyname, @NonNull LinearLayout llCommentCite,
      @NonNull LinearLayout llTag, @NonNull RelativeLayout llUsername,
      @NonNull RelativeLayout rlCommentNice, @NonNull SimpleDraweeView sdvHead,
      @NonNull View space, @NonNull ExpandableTextView textViewExpandable, @NonNull TextView tvArea,
      @NonNull TextView tvBeReplyname, @NonNull TextView tvBeReplynameTag,
      @NonNull TextView tvCommentNice, @NonNull TextView tvDialogueLook,
      @NonNull TextView tvSectionComment, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.etvBeReplynameContext = etvBeReplynameContext;
    this.ivCommentNice = ivCommentNice;
    this.ivDeleteComment = ivDeleteComment;
    this.ivHeadCover = ivHeadCover;
    this.ivLevel = ivLevel;
    this.ivLevelYear = ivLevelYear;
    this.ivVipHat = ivVipHat;
    this.line = line;
    this.lineHalf = lineHalf;
    this.lineSpace = lineSpace;
    this.llBeReplyname = llBeReplyname;
    this.llCommentCite = llCommentCite;
    this.llTag = llTag;
    this.llUsername = llUsername;
    this.rlCommentNice = rlCommentNice;
    this.sdvHead = sdvHead;
    this.space = space;
    this.textViewExpandable = textViewExpandable;
    this.tvArea = tvArea;
    this.tvBeReplyname = tvBeReplyname;
    this.tvBeReplynameTag = tvBeReplynameTag;
    this.tvCommentNice = tvCommentNice;
    this.tvDialogueLook = tvDialogueLook;
    this.tvSectionComment = tvSectionComment;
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
   * With no parent, the inflater has nothing to build LayoutParams from, so layout_* attributes on
   * the XML root are dropped; use the three-argument form when the parent is known.
   */
  @NonNull
  public static LvMdCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvMdCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams; attaching is
    // always done below with addView, so root is the item itself and never the parent.
    View root = inflater.inflate(R.layout.lv_md_comment_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout and does each lookup once; the root must be a
   * RelativeLayout, since the cast before construction throws ClassCastException otherwise.
   */
  @NonNull
  public static LvMdCommentItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, which the error message names.
    int id;
    // Any null lookup breaks out of this block and skips the constructor; success returns from
    // inside, so reaching the code after the block always means failure.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself; lookups run in
      // this order, so only the first absent view is reported: if both iv_level and tv_time are
      // missing, the message names iv_level because it is checked first.
      id = R.id.etv_be_replyname_context;
      TextView etvBeReplynameContext = ViewBindings.findChildViewById(rootView, id);
      if (etvBeReplynameContext == null) {
        break missingId;
      }

      id = R.id.iv_comment_nice;
      ImageView ivCommentNice = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentNice == null) {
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

      id = R.id.line_half;
      View lineHalf = ViewBindings.findChildViewById(rootView, id);
      if (lineHalf == null) {
        break missingId;
      }

      id = R.id.line_space;
      View lineSpace = ViewBindings.findChildViewById(rootView, id);
      if (lineSpace == null) {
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

      id = R.id.rl_comment_nice;
      RelativeLayout rlCommentNice = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentNice == null) {
        break missingId;
      }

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
      ExpandableTextView textViewExpandable = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_section_comment;
      TextView tvSectionComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionComment == null) {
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

      // Every local here has passed its null check, which upholds the @NonNull contract on each
      // field.
      return new LvMdCommentItemBinding((RelativeLayout) rootView, etvBeReplynameContext,
          ivCommentNice, ivDeleteComment, ivHeadCover, ivLevel, ivLevelYear, ivVipHat, line,
          lineHalf, lineSpace, llBeReplyname, llCommentCite, llTag, llUsername, rlCommentNice,
          sdvHead, space, textViewExpandable, tvArea, tvBeReplyname, tvBeReplynameTag,
          tvCommentNice, tvDialogueLook, tvSectionComment, tvTime, tvUserName, tvUserTag);
    }
    // getResourceName yields the full package:type/entry name, which makes the missing view easy
    // to find in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull return contract, and the failure
    // points straight at the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
