/*
 * Holds typed references to the views of the view_animator_tab layout: a LinearLayout root, five
 * LinearLayout containers, five ImageViews and five TextViews. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing root to bind. Both paths end in bind,
 * which looks up all fifteen children by ID and hands them to the private constructor. The
 * resulting object never changes, and getRoot returns the layout's root so it can be placed in a
 * screen.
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

public final class ViewAnimatorTabBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five buttonState containers are looked up in order 1 to 5, and each must be present or
   * bind throws.
   */
  @NonNull
  public final LinearLayout buttonState1;

  @NonNull
  public final LinearLayout buttonState2;

  @NonNull
  public final LinearLayout buttonState3;

  @NonNull
  public final LinearLayout buttonState4;

  @NonNull
  public final LinearLayout buttonState5;

  /**
   * Image and text fields share suffixes (Account, Discover, Download, Favorites, Recent), but
   * each is found by its own ID and nothing in this class links the two members of a pair.
   */
  @NonNull
  public final ImageView tabImgAccount;

  @NonNull
  public final ImageView tabImgDiscover;

  @NonNull
  public final ImageView tabImgDownload;

  @NonNull
  public final ImageView tabImgFavorites;

  @NonNull
  public final ImageView tabImgRecent;

  @NonNull
  public final TextView tabTexAccount;

  @NonNull
  public final TextView tabTexDiscover;

  @NonNull
  public final TextView tabTexDownload;

  @NonNull
  public final TextView tabTexFavorites;

  @NonNull
  public final TextView tabTexRecent;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ViewAnimatorTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonState1, @NonNull LinearLayout buttonState2,
      @NonNull LinearLayout buttonState3, @NonNull LinearLayout buttonState4,
      @NonNull LinearLayout buttonState5, @NonNull ImageView tabImgAccount,
      @NonNull ImageView tabImgDiscover, @NonNull ImageView tabImgDownload,
      @NonNull ImageView tabImgFavorites, @NonNull ImageView tabImgRecent,
      @NonNull TextView tabTexAccount, @NonNull TextView tabTexDiscover,
      @NonNull TextView tabTexDownload, @NonNull TextView tabTexFavorites,
      @NonNull TextView tabTexRecent) {
    this.rootView = rootView;
    this.buttonState1 = buttonState1;
    this.buttonState2 = buttonState2;
    this.buttonState3 = buttonState3;
    this.buttonState4 = buttonState4;
    this.buttonState5 = buttonState5;
    this.tabImgAccount = tabImgAccount;
    this.tabImgDiscover = tabImgDiscover;
    this.tabImgDownload = tabImgDownload;
    this.tabImgFavorites = tabImgFavorites;
    this.tabImgRecent = tabImgRecent;
    this.tabTexAccount = tabTexAccount;
    this.tabTexDiscover = tabTexDiscover;
    this.tabTexDownload = tabTexDownload;
    this.tabTexFavorites = tabTexFavorites;
    this.tabTexRecent = tabTexRecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * container; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewAnimatorTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are built for that
   * parent type, and attach is always false; attaching is done separately so that bind always
   * receives the layout's own root.
   */
  @NonNull
  public static ViewAnimatorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_animator_tab, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null here or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnimatorTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing required child and reports its ID.
    int id;
    // The labeled block gives every lookup one shared error path, and id always holds the ID
    // currently being searched. For example, if button_state3 is missing, id is R.id.button_state3
    // when the break runs, and the lookups from button_state4 onward never happen.
    missingId: {
      id = R.id.button_state1;
      LinearLayout buttonState1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonState1 == null) {
        break missingId;
      }

      id = R.id.button_state2;
      LinearLayout buttonState2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonState2 == null) {
        break missingId;
      }

      id = R.id.button_state3;
      LinearLayout buttonState3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonState3 == null) {
        break missingId;
      }

      id = R.id.button_state4;
      LinearLayout buttonState4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonState4 == null) {
        break missingId;
      }

      id = R.id.button_state5;
      LinearLayout buttonState5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonState5 == null) {
        break missingId;
      }

      id = R.id.tab_img_account;
      ImageView tabImgAccount = ViewBindings.findChildViewById(rootView, id);
      if (tabImgAccount == null) {
        break missingId;
      }

      id = R.id.tab_img_discover;
      ImageView tabImgDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tabImgDiscover == null) {
        break missingId;
      }

      id = R.id.tab_img_download;
      ImageView tabImgDownload = ViewBindings.findChildViewById(rootView, id);
      if (tabImgDownload == null) {
        break missingId;
      }

      id = R.id.tab_img_favorites;
      ImageView tabImgFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tabImgFavorites == null) {
        break missingId;
      }

      id = R.id.tab_img_recent;
      ImageView tabImgRecent = ViewBindings.findChildViewById(rootView, id);
      if (tabImgRecent == null) {
        break missingId;
      }

      id = R.id.tab_tex_account;
      TextView tabTexAccount = ViewBindings.findChildViewById(rootView, id);
      if (tabTexAccount == null) {
        break missingId;
      }

      id = R.id.tab_tex_discover;
      TextView tabTexDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tabTexDiscover == null) {
        break missingId;
      }

      id = R.id.tab_tex_download;
      TextView tabTexDownload = ViewBindings.findChildViewById(rootView, id);
      if (tabTexDownload == null) {
        break missingId;
      }

      id = R.id.tab_tex_favorites;
      TextView tabTexFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tabTexFavorites == null) {
        break missingId;
      }

      id = R.id.tab_tex_recent;
      TextView tabTexRecent = ViewBindings.findChildViewById(rootView, id);
      if (tabTexRecent == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ViewAnimatorTabBinding((LinearLayout) rootView, buttonState1, buttonState2,
          buttonState3, buttonState4, buttonState5, tabImgAccount, tabImgDiscover, tabImgDownload,
          tabImgFavorites, tabImgRecent, tabTexAccount, tabTexDiscover, tabTexDownload,
          tabTexFavorites, tabTexRecent);
    }
    // Turns the numeric ID into its full resource name so the message identifies the missing view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
