/*
 * Binds the layout_base_titlebar layout: a RelativeLayout root, also exposed as layoutTitleBar,
 * holding a back button, two forward buttons, a back label and a title text. bind searches the
 * five children in a fixed order and throws naming the first missing one. The inflate overloads
 * create the view and delegate to bind.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class LayoutBaseTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonBackward;

  @NonNull
  public final Button buttonForward;

  @NonNull
  public final Button buttonForward2;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final TextView textBackward;

  @NonNull
  public final TextView textTitle;

  private LayoutBaseTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonBackward, @NonNull Button buttonForward, @NonNull Button buttonForward2,
      @NonNull RelativeLayout layoutTitleBar, @NonNull TextView textBackward,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonBackward = buttonBackward;
    this.buttonForward = buttonForward;
    this.buttonForward2 = buttonForward2;
    this.layoutTitleBar = layoutTitleBar;
    this.textBackward = textBackward;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container to build params from, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call so that attaching happens only below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_base_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseTitlebarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_backward;
      Button buttonBackward = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackward == null) {
        break missingId;
      }

      id = R.id.button_forward;
      Button buttonForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonForward == null) {
        break missingId;
      }

      id = R.id.button_forward2;
      Button buttonForward2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonForward2 == null) {
        break missingId;
      }

      // layoutTitleBar is the root itself, so it needs no search and can never be the reported
      // missing view. id keeps button_forward2 across this step.
      RelativeLayout layoutTitleBar = (RelativeLayout) rootView;

      id = R.id.text_backward;
      TextView textBackward = ViewBindings.findChildViewById(rootView, id);
      if (textBackward == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new LayoutBaseTitlebarBinding((RelativeLayout) rootView, buttonBackward, buttonForward,
          buttonForward2, layoutTitleBar, textBackward, textTitle);
    }
    // Example: a layout lacking both text_backward and text_title reports text_backward, since the
    // block exits at that first null and text_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
