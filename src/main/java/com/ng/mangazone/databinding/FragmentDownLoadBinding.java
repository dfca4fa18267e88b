/*
 * Holds typed references to the views of the fragment_down_load layout, so callers reach them as
 * fields instead of repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both routes end in bind, which looks
 * up each required child by id, stops at the first one it cannot find, and otherwise builds the
 * binding through the private constructor. The root must be a LinearLayout because bind casts it,
 * and that same root object backs both getRoot and llFragmentDownloadRoot.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class FragmentDownLoadBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable through getRoot; llFragmentDownloadRoot holds the very
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivDownloadEdit;

  @NonNull
  public final LinearLayout llFragmentDownloadRoot;

  @NonNull
  public final LinearLayout llNoDataView;

  /**
   * Typed as ListView, so callers give it a ListAdapter rather than a RecyclerView adapter.
   */
  @NonNull
  public final ListView recyclerDownload;

  @NonNull
  public final RelativeLayout rlFragmentDownloadBottom;

  @NonNull
  public final RelativeLayout rlTitleRoot;

  @NonNull
  public final TextView tvDownloadSelectAll;

  @NonNull
  public final TextView tvDownloadUnFavorites;

  @NonNull
  public final View viewDownloadLine;

  @NonNull
  public final View viewFragmentRecentLine;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is null once a
   * binding exists.
   */
  private FragmentDownLoadBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivDownloadEdit,
      @NonNull LinearLayout llFragmentDownloadRoot, @NonNull LinearLayout llNoDataView,
      @NonNull ListView recyclerDownload, @NonNull RelativeLayout rlFragmentDownloadBottom,
      @NonNull RelativeLayout rlTitleRoot, @NonNull TextView tvDownloadSelectAll,
      @NonNull TextView tvDownloadUnFavorites, @NonNull View viewDownloadLine,
      @NonNull View viewFragmentRecentLine) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.ivDownloadEdit = ivDownloadEdit;
    this.llFragmentDownloadRoot = llFragmentDownloadRoot;
    this.llNoDataView = llNoDataView;
    this.recyclerDownload = recyclerDownload;
    this.rlFragmentDownloadBottom = rlFragmentDownloadBottom;
    this.rlTitleRoot = rlTitleRoot;
    this.tvDownloadSelectAll = tvDownloadSelectAll;
    this.tvDownloadUnFavorites = tvDownloadUnFavorites;
    this.viewDownloadLine = viewDownloadLine;
    this.viewFragmentRecentLine = viewFragmentRecentLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from
    // it, while attaching stays under this method's control. When attachToParent is true the
    // parent must be non-null, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_down_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownLoadBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and its id is reported below.
    int id;
    missingId: {
      // The id is stored before each lookup so that, on a break, it still names the child that was
      // not found. The checks run in field order, so only the first missing view is reported even
      // if several are absent.
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_download_edit;
      ImageView ivDownloadEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadEdit == null) {
        break missingId;
      }

      // Not looked up, because this field is the root itself; the cast throws ClassCastException
      // if the layout's top view is not a LinearLayout.
      LinearLayout llFragmentDownloadRoot = (LinearLayout) rootView;

      id = R.id.ll_no_data_view;
      LinearLayout llNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataView == null) {
        break missingId;
      }

      id = R.id.recycler_download;
      ListView recyclerDownload = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDownload == null) {
        break missingId;
      }

      id = R.id.rl_fragment_download_bottom;
      RelativeLayout rlFragmentDownloadBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentDownloadBottom == null) {
        break missingId;
      }

      id = R.id.rl_title_root;
      RelativeLayout rlTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleRoot == null) {
        break missingId;
      }

      id = R.id.tv_download_select_all;
      TextView tvDownloadSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_download_un_favorites;
      TextView tvDownloadUnFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadUnFavorites == null) {
        break missingId;
      }

      id = R.id.view_download_line;
      View viewDownloadLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDownloadLine == null) {
        break missingId;
      }

      id = R.id.view_fragment_recent_line;
      View viewFragmentRecentLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFragmentRecentLine == null) {
        break missingId;
      }

      return new FragmentDownLoadBinding((LinearLayout) rootView, flAdContainer, ivDownloadEdit,
          llFragmentDownloadRoot, llNoDataView, recyclerDownload, rlFragmentDownloadBottom,
          rlTitleRoot, tvDownloadSelectAll, tvDownloadUnFavorites, viewDownloadLine,
          viewFragmentRecentLine);
    }
    // Turns the numeric id into its full resource name for the message; for example, a missing
    // list is reported by a name ending in id/recycler_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
