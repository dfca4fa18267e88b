/*
 * Binds the view_viewpager layout: a RelativeLayout root holding a LinearLayout named llPage and a
 * MyDiscoverAllViewPager named vpContent. The inflate overloads inflate the layout, attach it to
 * the parent only on request, and hand the root to bind. bind finds both children by ID and throws
 * a NullPointerException naming the first missing ID.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.widget.MyDiscoverAllViewPager;

public final class ViewViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final MyDiscoverAllViewPager vpContent;

  private ViewViewpagerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPage,
      @NonNull MyDiscoverAllViewPager vpContent) {
    this.rootView = rootView;
    this.llPage = llPage;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewpagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // llPage is checked first, so if both views are missing the message names ll_page only.
    missingId: {
      id = R.id.ll_page;
      LinearLayout llPage = ViewBindings.findChildViewById(rootView, id);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // The lookup returns a MyDiscoverAllViewPager without an explicit cast, so a view of another
      // type under this ID fails with ClassCastException rather than returning null.
      MyDiscoverAllViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ViewViewpagerBinding((RelativeLayout) rootView, llPage, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
