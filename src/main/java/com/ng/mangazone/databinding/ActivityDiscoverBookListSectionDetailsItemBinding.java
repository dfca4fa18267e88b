/*
 * Binds the activity_discover_book_list_section_details_item layout, whose root is a LinearLayout
 * that is also stored as the llBookListRoot field. Inflation produces the tree, and bind looks up
 * eleven required children by id in a fixed order and hands them to the private constructor. The
 * first absent id is reported by name in a NullPointerException. Because llBookListRoot and
 * getRoot return the same object, a change made through either one affects the whole item.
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

public final class ActivityDiscoverBookListSectionDetailsItemBinding implements ViewBinding {
  /**
   * Same object as llBookListRoot; bind sets both from the view it receives.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivBookDetailsPic;

  @NonNull public final ImageView ivCollectIcon;

  @NonNull public final ImageView ivReadIcon;

  /**
   * Not a separate child: it refers to the root view itself, taken by a cast rather than found by
   * id.
   */
  @NonNull public final LinearLayout llBookListRoot;

  @NonNull public final RelativeLayout rlBottom;

  @NonNull public final RelativeLayout rlCollect;

  @NonNull public final RelativeLayout rlRead;

  @NonNull public final TextView tvBookDetailsAuthor;

  @NonNull public final TextView tvBookDetailsContent;

  @NonNull public final TextView tvBookDetailsName;

  @NonNull public final TextView tvCollectTxt;

  @NonNull public final TextView tvReadTxt;

  /**
   * Private, so instances come only from bind. The root is passed twice, once as rootView and once
   * as llBookListRoot.
   */
  private ActivityDiscoverBookListSectionDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBookDetailsPic, @NonNull ImageView ivCollectIcon,
      @NonNull ImageView ivReadIcon, @NonNull LinearLayout llBookListRoot,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlCollect,
      @NonNull RelativeLayout rlRead, @NonNull TextView tvBookDetailsAuthor,
      @NonNull TextView tvBookDetailsContent, @NonNull TextView tvBookDetailsName,
      @NonNull TextView tvCollectTxt, @NonNull TextView tvReadTxt) {
    this.rootView = rootView;
    this.ivBookDetailsPic = ivBookDetailsPic;
    this.ivCollectIcon = ivCollectIcon;
    this.ivReadIcon = ivReadIcon;
    this.llBookListRoot = llBookListRoot;
    this.rlBottom = rlBottom;
    this.rlCollect = rlCollect;
    this.rlRead = rlRead;
    this.tvBookDetailsAuthor = tvBookDetailsAuthor;
    this.tvBookDetailsContent = tvBookDetailsContent;
    this.tvBookDetailsName = tvBookDetailsName;
    this.tvCollectTxt = tvCollectTxt;
    this.tvReadTxt = tvReadTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverBookListSectionDetailsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the item root is left unattached and without container layout params; the
    // caller adds it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverBookListSectionDetailsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the inflater returns the item root. Attaching would return
    // the parent, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.activity_discover_book_list_section_details_item, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverBookListSectionDetailsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With iv_collect_icon and tv_read_txt both missing, id holds R.id.iv_collect_icon when the
    // block is left, because that id is checked first.
    missingId: {
      id = R.id.iv_book_details_pic;
      ImageView ivBookDetailsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBookDetailsPic == null) {
        break missingId;
      }

      id = R.id.iv_collect_icon;
      ImageView ivCollectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectIcon == null) {
        break missingId;
      }

      id = R.id.iv_read_icon;
      ImageView ivReadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReadIcon == null) {
        break missingId;
      }

      // Taken from rootView instead of being looked up, because findChildViewById looks only among
      // the children of the given view and so cannot return the root itself. This step sets no id
      // and cannot break out. If the first three lookups succeed, a root that is not a
      // LinearLayout fails here with ClassCastException before the remaining ids are checked.
      LinearLayout llBookListRoot = (LinearLayout) rootView;

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_collect;
      RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rl_read;
      RelativeLayout rlRead = ViewBindings.findChildViewById(rootView, id);
      if (rlRead == null) {
        break missingId;
      }

      id = R.id.tv_book_details_author;
      TextView tvBookDetailsAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailsAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_details_content;
      TextView tvBookDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailsContent == null) {
        break missingId;
      }

      id = R.id.tv_book_details_name;
      TextView tvBookDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailsName == null) {
        break missingId;
      }

      id = R.id.tv_collect_txt;
      TextView tvCollectTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTxt == null) {
        break missingId;
      }

      id = R.id.tv_read_txt;
      TextView tvReadTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTxt == null) {
        break missingId;
      }

      // The cast of rootView yields the same object already held in llBookListRoot.
      return new ActivityDiscoverBookListSectionDetailsItemBinding((LinearLayout) rootView,
          ivBookDetailsPic, ivCollectIcon, ivReadIcon, llBookListRoot, rlBottom, rlCollect, rlRead,
          tvBookDetailsAuthor, tvBookDetailsContent, tvBookDetailsName, tvCollectTxt, tvReadTxt);
    }
    // Turns the id captured at the break into its full resource name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
