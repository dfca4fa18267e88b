/*
 * Binds the fragment_account_foot_layout layout, whose root is a LinearLayout, to a TextView and a
 * plain View. inflate creates the view tree and hands it to bind. bind resolves both children by
 * id and throws if either is absent, so a returned binding always has both fields set.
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

public final class FragmentAccountFootLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final View viewFooterLine;

  private FragmentAccountFootLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSignOut, @NonNull View viewFooterLine) {
    this.rootView = rootView;
    this.tvSignOut = tvSignOut;
    this.viewFooterLine = viewFooterLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountFootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_foot_layout, parent, false);
    // parent is dereferenced here, so a caller passing true must also pass a non-null parent. The
    // one-argument overload always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountFootLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_sign_out;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      // Checks run in order, so the first absent id is the one reported. If tv_sign_out is found
      // but view_footer_line is not, id still holds R.id.view_footer_line when the block is left.
      id = R.id.view_footer_line;
      View viewFooterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFooterLine == null) {
        break missingId;
      }

      return new FragmentAccountFootLayoutBinding((LinearLayout) rootView, tvSignOut,
          viewFooterLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
