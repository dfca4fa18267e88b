/*
 * Holds a typed reference to the single TextView of the activity_discover_search_keywords_item
 * layout, whose root is a LinearLayout. inflate creates the tree and passes it to bind, which
 * finds tv_search_keywords among the root's descendants or throws, so the constructor never
 * receives a null view.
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

public final class ActivityDiscoverSearchKeywordsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSearchKeywords;

  private ActivityDiscoverSearchKeywordsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSearchKeywords) {
    this.rootView = rootView;
    this.tvSearchKeywords = tvSearchKeywords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverSearchKeywordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverSearchKeywordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view, not the parent, is returned; attaching
    // happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_discover_search_keywords_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The one lookup searches descendants only, so the TextView must sit below the root rather than
   * be the root.
   */
  @NonNull
  public static ActivityDiscoverSearchKeywordsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_search_keywords;
      TextView tvSearchKeywords = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKeywords == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookup
      // has succeeded.
      return new ActivityDiscoverSearchKeywordsItemBinding((LinearLayout) rootView,
          tvSearchKeywords);
    }
    // Reached only when tv_search_keywords is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
