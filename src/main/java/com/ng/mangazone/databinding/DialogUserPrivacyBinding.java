/*
 * Binds R.layout.dialog_user_privacy, which has a RelativeLayout root, to fifteen typed child-view
 * references. Construction flows from either inflate overload into bind, or from a caller passing
 * an existing tree straight to bind. bind searches the tree for each ID in turn and records the
 * current ID before every search, so the labelled block can exit on the first null and report it.
 * The private constructor runs only when all fifteen views are found, which keeps every public
 * field non-null for the life of the object.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class DialogUserPrivacyBinding implements ViewBinding {
  /**
   * This is returned by getRoot. It is set from the cast in bind, which throws ClassCastException
   * if the root is not a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llBtnLayout;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ScrollView svInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvPrivacyOrdinance;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvSubInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Like viewLine, this is declared as plain View, so any view type under its ID is accepted.
   * Unlike the TextView fields, it gets no narrower type check when it is found.
   */
  @NonNull
  public final TextView tvVLine;

  @NonNull
  public final View vTitleLine;

  @NonNull
  public final View viewLine;

  /**
   * Arguments come only from bind and arrive in the same order as the lookups there, each already
   * checked against null.
   */
  private DialogUserPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
      @NonNull LinearLayout llBtnLayout, @NonNull LinearLayout llInfo,
      @NonNull ProgressBar pbLoading, @NonNull ScrollView svInfo, @NonNull TextView tvInfo,
      @NonNull TextView tvLeftBtn, @NonNull TextView tvPrivacyOrdinance,
      @NonNull TextView tvRightBtn, @NonNull TextView tvSubInfo, @NonNull TextView tvTitle,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvVLine, @NonNull View vTitleLine,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.layout = layout;
    this.llBtnLayout = llBtnLayout;
    this.llInfo = llInfo;
    this.pbLoading = pbLoading;
    this.svInfo = svInfo;
    this.tvInfo = tvInfo;
    this.tvLeftBtn = tvLeftBtn;
    this.tvPrivacyOrdinance = tvPrivacyOrdinance;
    this.tvRightBtn = tvRightBtn;
    this.tvSubInfo = tvSubInfo;
    this.tvTitle = tvTitle;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVLine = tvVLine;
    this.vTitleLine = vTitleLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflate(inflater, null, false). With no container, the root's XML
    // layout parameters are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout parameters, because inflate is told
    // not to attach. The addView below does the attaching, so a true attachToParent with a null
    // parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.dialog_user_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPrivacyBinding bind(@NonNull View rootView) {
    // This holds the ID of the lookup in progress, so after a break it identifies the missing
    // view. Reordering the steps below changes which ID is named when more than one view is
    // absent.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_btn_layout;
      LinearLayout llBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBtnLayout == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // The type is checked at this assignment, so a view under this ID that is not a ProgressBar
      // throws ClassCastException rather than returning null.
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.sv_info;
      ScrollView svInfo = ViewBindings.findChildViewById(rootView, id);
      if (svInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_left_btn;
      TextView tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_privacy_ordinance;
      TextView tvPrivacyOrdinance = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyOrdinance == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_sub_info;
      TextView tvSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_v_line;
      TextView tvVLine = ViewBindings.findChildViewById(rootView, id);
      if (tvVLine == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogUserPrivacyBinding((RelativeLayout) rootView, layout, llBtnLayout, llInfo,
          pbLoading, svInfo, tvInfo, tvLeftBtn, tvPrivacyOrdinance, tvRightBtn, tvSubInfo, tvTitle,
          tvUserAgreement, tvVLine, vTitleLine, viewLine);
    }
    // This runs only after a break. getResourceName gives the package:type/entry form of the ID
    // for the message, and it throws Resources.NotFoundException itself if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
