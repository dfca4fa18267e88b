/*
 * Binds the dialog_grade layout, a LinearLayout holding a Star widget, a grade number text and
 * cancel and submit texts, to final fields. inflate creates the views from the layout and
 * delegates to bind. bind resolves each child with ViewBindings.findChildViewById and builds the
 * holder only when all four are found. Callers reach the dialog's content through getRoot and the
 * public fields.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.widget.Star;

public final class DialogGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's Star widget, so the layout element with this ID must be a Star or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Star gradeStar;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvGradeNumber;

  @NonNull
  public final TextView tvSubmitBtn;

  private DialogGradeBinding(@NonNull LinearLayout rootView, @NonNull Star gradeStar,
      @NonNull TextView tvCancelBtn, @NonNull TextView tvGradeNumber,
      @NonNull TextView tvSubmitBtn) {
    this.rootView = rootView;
    this.gradeStar = gradeStar;
    this.tvCancelBtn = tvCancelBtn;
    this.tvGradeNumber = tvGradeNumber;
    this.tvSubmitBtn = tvSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attaching, so the root's
   * own layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static DialogGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grade_star;
      Star gradeStar = ViewBindings.findChildViewById(rootView, id);
      if (gradeStar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_btn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_grade_number;
      TextView tvGradeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeNumber == null) {
        break missingId;
      }

      id = R.id.tv_submit_btn;
      TextView tvSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitBtn == null) {
        break missingId;
      }

      return new DialogGradeBinding((LinearLayout) rootView, gradeStar, tvCancelBtn, tvGradeNumber,
          tvSubmitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
