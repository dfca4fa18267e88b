/*
 * Binds the fragment_source layout, a LinearLayout root holding one RecyclerView, to typed fields.
 * The inflate overloads inflate the layout and pass its root to bind, which looks up the
 * RecyclerView and throws with its resource name if it is absent.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class FragmentSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerSourceFragment;

  private FragmentSourceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerSourceFragment) {
    this.rootView = rootView;
    this.recyclerSourceFragment = recyclerSourceFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without attaching it;
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_source_fragment;
      RecyclerView recyclerSourceFragment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSourceFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is called on some other view.
      return new FragmentSourceBinding((LinearLayout) rootView, recyclerSourceFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
