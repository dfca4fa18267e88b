/*
 * Binds a layout whose RelativeLayout root contains one ListView, exposed as lvContent. inflate
 * builds the tree and hands it to bind, which finds the list by id and throws if it is absent.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class LlDownloadItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvContent;

  private LlDownloadItemBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvContent) {
    this.rootView = rootView;
    this.lvContent = lvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params only; the attach step is the explicit
    // addView below, requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ll_download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlDownloadItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.lv_content;
    // The id is looked up among rootView's descendants; on a miss, getResourceName turns it into a
    // package:type/name string for the exception.
    ListView lvContent = ViewBindings.findChildViewById(rootView, id);
    if (lvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to RelativeLayout follows the lookup, so a root of another type that still has the
    // list fails with ClassCastException.
    return new LlDownloadItemBinding((RelativeLayout) rootView, lvContent);
  }
}
