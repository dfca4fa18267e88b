/*
 * Gives typed access to a topic-section item: a LinearLayout root with one required ImageView. The
 * inflate overloads lead to bind, which finds the image by id and passes it with the root to the
 * private constructor. The root itself is only reachable through getRoot.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class FragmentDiscoverForUTopicSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopicPic;

  private FragmentDiscoverForUTopicSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopicPic) {
    this.rootView = rootView;
    this.ivTopicPic = ivTopicPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverForUTopicSectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Short form with a null parent and no attaching. The root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverForUTopicSectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the root's layout params. Attaching is left to the addView call,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discover_for_u_topic_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverForUTopicSectionItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The only lookup. If it fails, id still holds iv_topic_pic for the error message.
      id = R.id.iv_topic_pic;
      ImageView ivTopicPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicPic == null) {
        break missingId;
      }

      // The root cast runs only after the image is found. A root of another type then fails with a
      // ClassCastException.
      return new FragmentDiscoverForUTopicSectionItemBinding((LinearLayout) rootView, ivTopicPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
