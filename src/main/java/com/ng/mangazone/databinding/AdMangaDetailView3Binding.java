/*
 * Binds the ad_manga_detail_view3 layout, whose RelativeLayout root holds an AdWebView and two
 * image children, into typed fields. inflate creates the tree and passes it to bind, and bind is
 * also usable on its own with a view inflated elsewhere. bind resolves the children in a fixed
 * order. It either returns a binding with all three set or throws NullPointerException naming the
 * first ID it could not find.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.AdWebView;
import com.ng.mangazone.common.view.RecycledImageView;

public final class AdMangaDetailView3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdWebView adwebview;

  @NonNull
  public final RecycledImageView ivAdTag;

  @NonNull
  public final ImageView ivClose;

  private AdMangaDetailView3Binding(@NonNull RelativeLayout rootView,
      @NonNull AdWebView adwebview, @NonNull RecycledImageView ivAdTag,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.adwebview = adwebview;
    this.ivAdTag = ivAdTag;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMangaDetailView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMangaDetailView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching, if asked, happens in the next step through addView.
    View root = inflater.inflate(R.layout.ad_manga_detail_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMangaDetailView3Binding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's id for the error message.
    int id;
    missingId: {
      // adwebview is checked first, so when the web view and the other children are all absent the
      // error names adwebview.
      id = R.id.adwebview;
      AdWebView adwebview = ViewBindings.findChildViewById(rootView, id);
      if (adwebview == null) {
        break missingId;
      }

      id = R.id.iv_ad_tag;
      RecycledImageView ivAdTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTag == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast to RelativeLayout fails with
      // ClassCastException for any other root type.
      return new AdMangaDetailView3Binding((RelativeLayout) rootView, adwebview, ivAdTag, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
