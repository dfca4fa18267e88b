/*
 * Holds typed references to the views of the activity_discover_book_list_section_list_item layout:
 * a LinearLayout root, three ImageViews, a title TextView and a content TextView. inflate creates
 * the tree and passes it to bind. bind finds each child by ID in a fixed order and stops at the
 * first one that is absent.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ActivityDiscoverBookListSectionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookListContent;

  @NonNull
  public final ImageView ivBookListOne;

  @NonNull
  public final ImageView ivBookListThree;

  @NonNull
  public final ImageView ivBookListTwo;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout llBookListRoot;

  @NonNull
  public final TextView tvBookListTitle;

  private ActivityDiscoverBookListSectionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookListContent, @NonNull ImageView ivBookListOne,
      @NonNull ImageView ivBookListThree, @NonNull ImageView ivBookListTwo,
      @NonNull LinearLayout llBookListRoot, @NonNull TextView tvBookListTitle) {
    this.rootView = rootView;
    this.bookListContent = bookListContent;
    this.ivBookListOne = ivBookListOne;
    this.ivBookListThree = ivBookListThree;
    this.ivBookListTwo = ivBookListTwo;
    this.llBookListRoot = llBookListRoot;
    this.tvBookListTitle = tvBookListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverBookListSectionListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverBookListSectionListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root. With attachToParent true,
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_discover_book_list_section_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverBookListSectionListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When a break leaves this block, id holds the ID that
    // was not found, and the exception text names that view.
    missingId: {
      id = R.id.book_list_content;
      TextView bookListContent = ViewBindings.findChildViewById(rootView, id);
      if (bookListContent == null) {
        break missingId;
      }

      id = R.id.iv_book_list_one;
      ImageView ivBookListOne = ViewBindings.findChildViewById(rootView, id);
      if (ivBookListOne == null) {
        break missingId;
      }

      id = R.id.iv_book_list_three;
      ImageView ivBookListThree = ViewBindings.findChildViewById(rootView, id);
      if (ivBookListThree == null) {
        break missingId;
      }

      // The lookups run in the order one, three, two. If both iv_book_list_three and
      // iv_book_list_two are absent, only iv_book_list_three is reported.
      id = R.id.iv_book_list_two;
      ImageView ivBookListTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivBookListTwo == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and not the root itself, so the root view
      // is reused by casting. id is not changed here because this step cannot fail on a missing
      // view.
      LinearLayout llBookListRoot = (LinearLayout) rootView;

      id = R.id.tv_book_list_title;
      TextView tvBookListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListTitle == null) {
        break missingId;
      }

      return new ActivityDiscoverBookListSectionListItemBinding((LinearLayout) rootView,
          bookListContent, ivBookListOne, ivBookListThree, ivBookListTwo, llBookListRoot,
          tvBookListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
