/*
 * Wraps the web-page screen's layout and keeps its title bar, a scroll view, the text view inside
 * it, and a WebView in final fields. Callers use these fields instead of calling findViewById
 * themselves. Both inflate overloads end in bind, so every instance comes from the same lookup and
 * the same failure when a view is missing.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBinding rlTitle;

  @NonNull
  public final ScrollView svHttpDetection;

  @NonNull
  public final TextView tvHttpDetection;

  @NonNull
  public final WebView wvReadweb;

  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull LayoutTitleBinding rlTitle,
      @NonNull ScrollView svHttpDetection, @NonNull TextView tvHttpDetection,
      @NonNull WebView wvReadweb) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.svHttpDetection = svHttpDetection;
    this.tvHttpDetection = tvHttpDetection;
    this.wvReadweb = wvReadweb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflated root gets layout params suited to it, but attaching is done
    // afterwards; attachToParent true with a null parent would call addView on null.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rl_title;
      // The child found here is bound at once as its own LayoutTitleBinding, and rlTitle holds
      // that nested binding rather than the raw view.
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_rlTitle = LayoutTitleBinding.bind(rlTitle);

      id = R.id.sv_http_detection;
      ScrollView svHttpDetection = ViewBindings.findChildViewById(rootView, id);
      if (svHttpDetection == null) {
        break missingId;
      }

      id = R.id.tv_http_detection;
      TextView tvHttpDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvHttpDetection == null) {
        break missingId;
      }

      id = R.id.wv_readweb;
      WebView wvReadweb = ViewBindings.findChildViewById(rootView, id);
      if (wvReadweb == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a root of another type fails with a
      // ClassCastException, and only after all lookups have succeeded.
      return new ActivityWebBinding((RelativeLayout) rootView, binding_rlTitle, svHttpDetection,
          tvHttpDetection, wvReadweb);
    }
    // Example: if only wv_readweb is absent, id still holds R.id.wv_readweb, and getResourceName
    // gives a "package:id/wv_readweb" style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
