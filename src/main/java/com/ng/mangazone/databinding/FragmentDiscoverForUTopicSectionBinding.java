/*
 * Gives typed access to the topic-section layout: a LinearLayout root holding one RecyclerView.
 * Both inflate overloads end in bind, which casts the root, finds the recycler by id and builds
 * the binding. llTopicSectionRoot and getRoot return the same root object.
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

public final class FragmentDiscoverForUTopicSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopicSectionRoot;

  @NonNull
  public final RecyclerView recyclerTopicSection;

  private FragmentDiscoverForUTopicSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTopicSectionRoot, @NonNull RecyclerView recyclerTopicSection) {
    this.rootView = rootView;
    this.llTopicSectionRoot = llTopicSectionRoot;
    this.recyclerTopicSection = recyclerTopicSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverForUTopicSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverForUTopicSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the attach is done by the addView call
    // below and not by the inflater.
    View root = inflater.inflate(R.layout.fragment_discover_for_u_topic_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverForUTopicSectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException before the recycler is searched for.
      LinearLayout llTopicSectionRoot = (LinearLayout) rootView;

      id = R.id.recycler_topic_section;
      // The search covers views below the root. If it returns null, the block is left and the
      // exception below is thrown.
      RecyclerView recyclerTopicSection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTopicSection == null) {
        break missingId;
      }

      return new FragmentDiscoverForUTopicSectionBinding((LinearLayout) rootView,
          llTopicSectionRoot, recyclerTopicSection);
    }
    // The single required id is the only one that can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
