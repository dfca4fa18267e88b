/*
 * Holds a typed reference to the single text view of the lv_jump_section_item layout. inflate
 * creates the layout, and bind looks up tvPos, throwing a NullPointerException that names tv_pos
 * if it is missing.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class LvJumpSectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPos;

  private LvJumpSectionItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPos) {
    this.rootView = rootView;
    this.tvPos = tvPos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvJumpSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvJumpSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root, not the parent, reaches bind; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lv_jump_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvJumpSectionItemBinding bind(@NonNull View rootView) {
    // With only one view to find, the error is thrown directly instead of through a labeled block.
    int id = R.id.tv_pos;
    TextView tvPos = ViewBindings.findChildViewById(rootView, id);
    if (tvPos == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // The cast throws ClassCastException if the layout root is not a RelativeLayout.
    return new LvJumpSectionItemBinding((RelativeLayout) rootView, tvPos);
  }
}
