/*
 * Binds the activity_discover_book_list_section_details layout. The inflate methods build its view
 * tree and pass the root to bind, which looks up seven required children by id and hands them,
 * with the root, to the private constructor. The root must be a RelativeLayout and every id must
 * be present. The first absent id, in the order bind checks them, is reported by name in a
 * NullPointerException. All fields are final, so each binding stays tied to the tree it was
 * created from.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ActivityDiscoverBookListSectionDetailsBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView ivBackground;

  @NonNull public final ImageView ivBookDetailsBack;

  @NonNull public final RecyclerView recyclerViewBookListDetails;

  @NonNull public final RelativeLayout rlTitle;

  @NonNull public final TextView tvBookDetailsContent;

  @NonNull public final TextView tvBookDetailsTitle;

  @NonNull public final TextView tvBookListDetailsPosition;

  /**
   * Private, so instances come only from bind; the arguments are stored unchecked because bind has
   * already rejected null lookups.
   */
  private ActivityDiscoverBookListSectionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivBookDetailsBack,
      @NonNull RecyclerView recyclerViewBookListDetails, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvBookDetailsContent, @NonNull TextView tvBookDetailsTitle,
      @NonNull TextView tvBookListDetailsPosition) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivBookDetailsBack = ivBookDetailsBack;
    this.recyclerViewBookListDetails = recyclerViewBookListDetails;
    this.rlTitle = rlTitle;
    this.tvBookDetailsContent = tvBookDetailsContent;
    this.tvBookDetailsTitle = tvBookDetailsTitle;
    this.tvBookListDetailsPosition = tvBookListDetailsPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverBookListSectionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverBookListSectionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params, and attaching is left to the next step.
    // That way the inflater returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_discover_book_list_section_details, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverBookListSectionDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks follow a fixed order, so if both iv_background and rl_title are missing, id holds
    // R.id.iv_background at the break and only that id is reported.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_book_details_back;
      ImageView ivBookDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBookDetailsBack == null) {
        break missingId;
      }

      id = R.id.recycler_view_book_list_details;
      // The RecyclerView is looked up like any other child; this binding sets nothing on it.
      RecyclerView recyclerViewBookListDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBookListDetails == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_book_details_content;
      TextView tvBookDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailsContent == null) {
        break missingId;
      }

      id = R.id.tv_book_details_title;
      TextView tvBookDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_book_list_details_position;
      TextView tvBookListDetailsPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListDetailsPosition == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityDiscoverBookListSectionDetailsBinding((RelativeLayout) rootView,
          ivBackground, ivBookDetailsBack, recyclerViewBookListDetails, rlTitle,
          tvBookDetailsContent, tvBookDetailsTitle, tvBookListDetailsPosition);
    }
    // Converts the id captured at the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
