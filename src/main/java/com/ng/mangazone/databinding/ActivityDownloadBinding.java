/*
 * Holds typed references to the views of the activity_download layout: a root RelativeLayout and
 * twelve descendants, including a DownloadBookView, a DrawableTextView, a GridView, two
 * ImageViews, four TextViews and two plain Views. inflate creates the tree and always finishes in
 * bind, which looks up every view by id in a fixed order and throws naming the first id not found.
 * The private constructor is reached only after all lookups succeed, so no field of a built
 * binding is null.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.download.DownloadBookView;
import com.ng.mangazone.common.view.read.DrawableTextView;

public final class ActivityDownloadBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DownloadBookView bkLabel;

  /**
   * Held as a plain TextView although dtvSelect is a DrawableTextView; each field's type sets the
   * class the lookup result is cast to, so changing one must agree with the view's class in the
   * layout.
   */
  @NonNull
  public final TextView dtvConfirmDownload;

  @NonNull
  public final DrawableTextView dtvSelect;

  @NonNull
  public final GridView gvJump;

  @NonNull
  public final ImageView ivReverseSort;

  @NonNull
  public final ImageView ivShade;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvChapterType;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final View vContentLine;

  @NonNull
  public final View vJumpLine;

  /**
   * Four TextView parameters and two View parameters sit side by side, so the call in bind must
   * keep this exact order; a swap compiles but binds the wrong views.
   */
  private ActivityDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull DownloadBookView bkLabel, @NonNull TextView dtvConfirmDownload,
      @NonNull DrawableTextView dtvSelect, @NonNull GridView gvJump,
      @NonNull ImageView ivReverseSort, @NonNull ImageView ivShade,
      @NonNull LinearLayout llContent, @NonNull TextView tvChapterType, @NonNull TextView tvJump,
      @NonNull TextView tvSelectCount, @NonNull View vContentLine, @NonNull View vJumpLine) {
    this.rootView = rootView;
    this.bkLabel = bkLabel;
    this.dtvConfirmDownload = dtvConfirmDownload;
    this.dtvSelect = dtvSelect;
    this.gvJump = gvJump;
    this.ivReverseSort = ivReverseSort;
    this.ivShade = ivShade;
    this.llContent = llContent;
    this.tvChapterType = tvChapterType;
    this.tvJump = tvJump;
    this.tvSelectCount = tvSelectCount;
    this.vContentLine = vContentLine;
    this.vJumpLine = vJumpLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated RelativeLayout is returned; a given parent only lends
    // layout params, and attaching is done separately.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    // Attaching requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree holding these ids can be bound; the root must be a RelativeLayout, otherwise the
   * cast in the return throws ClassCastException, but only after all twelve lookups succeed.
   */
  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block past the return, so the code after it runs only
    // with id set to the view not found.
    missingId: {
      id = R.id.bk_label;
      // The lookup searches descendants of the root, and the typed assignment throws
      // ClassCastException if the view under bk_label is not a DownloadBookView.
      DownloadBookView bkLabel = ViewBindings.findChildViewById(rootView, id);
      if (bkLabel == null) {
        break missingId;
      }

      id = R.id.dtv_confirm_download;
      TextView dtvConfirmDownload = ViewBindings.findChildViewById(rootView, id);
      if (dtvConfirmDownload == null) {
        break missingId;
      }

      id = R.id.dtv_select;
      DrawableTextView dtvSelect = ViewBindings.findChildViewById(rootView, id);
      if (dtvSelect == null) {
        break missingId;
      }

      id = R.id.gv_jump;
      GridView gvJump = ViewBindings.findChildViewById(rootView, id);
      if (gvJump == null) {
        break missingId;
      }

      id = R.id.iv_reverse_sort;
      ImageView ivReverseSort = ViewBindings.findChildViewById(rootView, id);
      if (ivReverseSort == null) {
        break missingId;
      }

      id = R.id.iv_shade;
      ImageView ivShade = ViewBindings.findChildViewById(rootView, id);
      if (ivShade == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_chapter_type;
      TextView tvChapterType = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterType == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.v_content_line;
      View vContentLine = ViewBindings.findChildViewById(rootView, id);
      if (vContentLine == null) {
        break missingId;
      }

      id = R.id.v_jump_line;
      View vJumpLine = ViewBindings.findChildViewById(rootView, id);
      if (vJumpLine == null) {
        break missingId;
      }

      return new ActivityDownloadBinding((RelativeLayout) rootView, bkLabel, dtvConfirmDownload,
          dtvSelect, gvJump, ivReverseSort, ivShade, llContent, tvChapterType, tvJump, tvSelectCount,
          vContentLine, vJumpLine);
    }
    // Worked example: if the first six lookups succeed and ll_content is absent, id holds
    // R.id.ll_content and the message carries its resource name; any later absent ids such as
    // v_jump_line go unreported until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
