/*
 * Wraps a layout whose LinearLayout root holds two pay items, binding each with
 * ViewMutilPayItemBinding.bind and exposing the two nested bindings. inflate inflates the layout
 * and calls bind. bind finds and binds view1 before it looks for view2, and throws a
 * NullPointerException naming the first absent ID.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ViewMutilPayItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewMutilPayItemBinding view1;

  @NonNull
  public final ViewMutilPayItemBinding view2;

  private ViewMutilPayItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewMutilPayItemBinding view1, @NonNull ViewMutilPayItemBinding view2) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMutilPayItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMutilPayItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mutil_pay_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMutilPayItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }
      // view1 is bound before view2 is looked up, so a child missing inside view1 makes the nested
      // bind throw with that child's ID, even if view2 is also absent.
      ViewMutilPayItemBinding binding_view1 = ViewMutilPayItemBinding.bind(view1);

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }
      ViewMutilPayItemBinding binding_view2 = ViewMutilPayItemBinding.bind(view2);

      // The root cast comes last; a root that is not a LinearLayout throws ClassCastException only
      // after both items have bound.
      return new ViewMutilPayItemsBinding((LinearLayout) rootView, binding_view1, binding_view2);
    }
    // Reached only when view1 or view2 itself is missing; failures inside an item are thrown by
    // the nested bind and never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
