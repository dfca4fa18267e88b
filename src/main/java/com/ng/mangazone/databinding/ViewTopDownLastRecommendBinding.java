/*
 * Holds typed references to the views of the view_top_down_last_recommend layout, so callers reach
 * those widgets through fields instead of repeated id lookups. Both inflate overloads build the
 * view tree and hand it to bind, which looks up each id once and passes every result to the
 * private constructor, so a binding exists only when every lookup succeeded. The fields form two
 * parallel sets, one with three manga slots and one prefixed H with four, each with its own back,
 * collect, comment and share buttons. A nested binding covers the embedded ad block. Every
 * reference is final, so one instance always points at the single tree it was built from.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.RecycledImageView;

public final class ViewTopDownLastRecommendBinding implements ViewBinding {
  /**
   * The top-level view of the bound tree, kept private and exposed through getRoot; bind casts it
   * to LinearLayout, so binding any other root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four plain buttons (back, collect, comment, share) pair one-to-one with the four
   * H-prefixed buttons below, one set for each of the two sections.
   */
  @NonNull
  public final ImageButton btnBackRead;

  @NonNull
  public final ImageButton btnCollectRead;

  @NonNull
  public final ImageButton btnCommentRead;

  @NonNull
  public final ImageButton btnHBackRead;

  @NonNull
  public final ImageButton btnHCollectRead;

  @NonNull
  public final ImageButton btnHCommentRead;

  @NonNull
  public final ImageButton btnHShareRead;

  @NonNull
  public final ImageButton btnShareRead;

  /**
   * Image, container and name views come in matching numbered triples, so slot 2 is ivCartoonPic2
   * inside rlManga2 with tvCartoonName2; the H set uses the same scheme with four slots.
   */
  @NonNull
  public final RecycledImageView ivCartoonPic1;

  @NonNull
  public final RecycledImageView ivCartoonPic2;

  @NonNull
  public final RecycledImageView ivCartoonPic3;

  @NonNull
  public final RecycledImageView ivHCartoonPic1;

  @NonNull
  public final RecycledImageView ivHCartoonPic2;

  @NonNull
  public final RecycledImageView ivHCartoonPic3;

  @NonNull
  public final RecycledImageView ivHCartoonPic4;

  @NonNull
  public final LinearLayout llHIcon;

  @NonNull
  public final LinearLayout llHLast;

  @NonNull
  public final LinearLayout llHMangaContent;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llLast;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout llLoadRecommend;

  @NonNull
  public final LinearLayout llMangaContent;

  @NonNull
  public final LinearLayout llMangaName;

  @NonNull
  public final RelativeLayout rlHLastContent;

  @NonNull
  public final RelativeLayout rlHManga1;

  @NonNull
  public final RelativeLayout rlHManga2;

  @NonNull
  public final RelativeLayout rlHManga3;

  @NonNull
  public final RelativeLayout rlHManga4;

  @NonNull
  public final RelativeLayout rlLastContent;

  @NonNull
  public final RelativeLayout rlLastHSection;

  @NonNull
  public final RelativeLayout rlLastSection;

  @NonNull
  public final RelativeLayout rlManga1;

  @NonNull
  public final RelativeLayout rlManga2;

  @NonNull
  public final RelativeLayout rlManga3;

  @NonNull
  public final TextView tvCartoonName1;

  @NonNull
  public final TextView tvCartoonName2;

  @NonNull
  public final TextView tvCartoonName3;

  @NonNull
  public final TextView tvHCartoonName1;

  @NonNull
  public final TextView tvHCartoonName2;

  @NonNull
  public final TextView tvHCartoonName3;

  @NonNull
  public final TextView tvHCartoonName4;

  @NonNull
  public final TextView tvHLastSection;

  @NonNull
  public final TextView tvHLike;

  @NonNull
  public final TextView tvLastSection;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final View vLine;

  /**
   * A nested binding rather than a raw View, so the ad block's own children are reached through
   * its fields.
   */
  @NonNull
  public final ViewAdRecommendBinding viewAdRecommend;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found in
   * the same tree.
   */
  private ViewTopDownLastRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBackRead, @NonNull ImageButton btnCollectRead,
      @NonNull ImageButton btnCommentRead, @NonNull ImageButton btnHBackRead,
      @NonNull ImageButton btnHCollectRead, @NonNull ImageButton btnHCommentRead,
      @NonNull ImageButton btnHShareRead, @NonNull ImageButton btnShareRead,
      @NonNull RecycledImageView ivCartoonPic1, @NonNull RecycledImageView ivCartoonPic2,
      @NonNull RecycledImageView ivCartoonPic3, @NonNull RecycledImageView ivHCartoonPic1,
      @NonNull RecycledImageView ivHCartoonPic2, @NonNull RecycledImageView ivHCartoonPic3,
      @NonNull RecycledImageView ivHCartoonPic4, @NonNull LinearLayout llHIcon,
      @NonNull LinearLayout llHLast, @NonNull LinearLayout llHMangaContent,
      @NonNull LinearLayout llIcon, @NonNull LinearLayout llLast,
      @NonNull LinearLayout llLoadRecommend, @NonNull LinearLayout llMangaContent,
      @NonNull LinearLayout llMangaName, @NonNull RelativeLayout rlHLastContent,
      @NonNull RelativeLayout rlHManga1, @NonNull RelativeLayout rlHManga2,
      @NonNull RelativeLayout rlHManga3, @NonNull RelativeLayout rlHManga4,
      @NonNull RelativeLayout rlLastContent, @NonNull RelativeLayout rlLastHSection,
      @NonNull RelativeLayout rlLastSection, @NonNull RelativeLayout rlManga1,
      @NonNull RelativeLayout rlManga2, @NonNull RelativeLayout rlManga3,
      @NonNull TextView tvCartoonName1, @NonNull TextView tvCartoonName2,
      @NonNull TextView tvCartoonName3, @NonNull TextView tvHCartoonName1,
      @NonNull TextView tvHCartoonName2, @NonNull TextView tvHCartoonName3,
      @NonNull TextView tvHCartoonName4, @NonNull TextView tvHLastSection,
      @NonNull TextView tvHLike, @NonNull TextView tvLastSection, @NonNull TextView tvLike,
      @NonNull View vLine, @NonNull ViewAdRecommendBinding viewAdRecommend) {
    // Plain field assignment in declaration order; no view is touched or configured here.
    this.rootView = rootView;
    this.btnBackRead = btnBackRead;
    this.btnCollectRead = btnCollectRead;
    this.btnCommentRead = btnCommentRead;
    this.btnHBackRead = btnHBackRead;
    this.btnHCollectRead = btnHCollectRead;
    this.btnHCommentRead = btnHCommentRead;
    this.btnHShareRead = btnHShareRead;
    this.btnShareRead = btnShareRead;
    this.ivCartoonPic1 = ivCartoonPic1;
    this.ivCartoonPic2 = ivCartoonPic2;
    this.ivCartoonPic3 = ivCartoonPic3;
    this.ivHCartoonPic1 = ivHCartoonPic1;
    this.ivHCartoonPic2 = ivHCartoonPic2;
    this.ivHCartoonPic3 = ivHCartoonPic3;
    this.ivHCartoonPic4 = ivHCartoonPic4;
    this.llHIcon = llHIcon;
    this.llHLast = llHLast;
    this.llHMangaContent = llHMangaContent;
    this.llIcon = llIcon;
    this.llLast = llLast;
    this.llLoadRecommend = llLoadRecommend;
    this.llMangaContent = llMangaContent;
    this.llMangaName = llMangaName;
    this.rlHLastContent = rlHLastContent;
    this.rlHManga1 = rlHManga1;
    this.rlHManga2 = rlHManga2;
    this.rlHManga3 = rlHManga3;
    this.rlHManga4 = rlHManga4;
    this.rlLastContent = rlLastContent;
    this.rlLastHSection = rlLastHSection;
    this.rlLastSection = rlLastSection;
    this.rlManga1 = rlManga1;
    this.rlManga2 = rlManga2;
    this.rlManga3 = rlManga3;
    this.tvCartoonName1 = tvCartoonName1;
    this.tvCartoonName2 = tvCartoonName2;
    this.tvCartoonName3 = tvCartoonName3;
    this.tvHCartoonName1 = tvHCartoonName1;
    this.tvHCartoonName2 = tvHCartoonName2;
    this.tvHCartoonName3 = tvHCartoonName3;
    this.tvHCartoonName4 = tvHCartoonName4;
    this.tvHLastSection = tvHLastSection;
    this.tvHLike = tvHLike;
    this.tvLastSection = tvLastSection;
    this.tvLike = tvLike;
    this.vLine = vLine;
    this.viewAdRecommend = viewAdRecommend;
  }

  /**
   * Returns the narrower LinearLayout type rather than View, which is allowed because the root was
   * cast before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: no parent, so the inflated root gets no layout params from a
   * container, and the caller must add it somewhere itself.
   */
  @NonNull
  public static ViewTopDownLastRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * new root.
   */
  @NonNull
  public static ViewTopDownLastRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply only layout params during inflation; the add below
    // is done by hand so the returned root is always the inflated layout itself, not the parent.
    View root = inflater.inflate(R.layout.view_top_down_last_recommend, parent, false);
    // Attaching happens before bind, so a missing-id failure in bind leaves the half-used root
    // already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates all lookups to bind, so inflated and pre-existing trees go through the same
    // checks.
    return bind(root);
  }

  /**
   * Works on any tree already carrying this layout, for example one inflated elsewhere; it
   * searches the descendants of rootView for each id and throws if any is absent.
   */
  @NonNull
  public static ViewTopDownLastRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below while id
    // still holds the id that was being searched.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so the error names only
      // that one even if several are absent.
      id = R.id.btn_back_read;
      ImageButton btnBackRead = ViewBindings.findChildViewById(rootView, id);
      if (btnBackRead == null) {
        break missingId;
      }

      id = R.id.btn_collect_read;
      ImageButton btnCollectRead = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectRead == null) {
        break missingId;
      }

      id = R.id.btn_comment_read;
      ImageButton btnCommentRead = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentRead == null) {
        break missingId;
      }

      id = R.id.btn_h_back_read;
      ImageButton btnHBackRead = ViewBindings.findChildViewById(rootView, id);
      if (btnHBackRead == null) {
        break missingId;
      }

      id = R.id.btn_h_collect_read;
      ImageButton btnHCollectRead = ViewBindings.findChildViewById(rootView, id);
      if (btnHCollectRead == null) {
        break missingId;
      }

      id = R.id.btn_h_comment_read;
      ImageButton btnHCommentRead = ViewBindings.findChildViewById(rootView, id);
      if (btnHCommentRead == null) {
        break missingId;
      }

      id = R.id.btn_h_share_read;
      ImageButton btnHShareRead = ViewBindings.findChildViewById(rootView, id);
      if (btnHShareRead == null) {
        break missingId;
      }

      id = R.id.btn_share_read;
      ImageButton btnShareRead = ViewBindings.findChildViewById(rootView, id);
      if (btnShareRead == null) {
        break missingId;
      }

      id = R.id.iv_cartoon_pic1;
      RecycledImageView ivCartoonPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCartoonPic1 == null) {
        break missingId;
      }

      id = R.id.iv_cartoon_pic2;
      RecycledImageView ivCartoonPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCartoonPic2 == null) {
        break missingId;
      }

      id = R.id.iv_cartoon_pic3;
      RecycledImageView ivCartoonPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCartoonPic3 == null) {
        break missingId;
      }

      id = R.id.iv_h_cartoon_pic1;
      RecycledImageView ivHCartoonPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHCartoonPic1 == null) {
        break missingId;
      }

      id = R.id.iv_h_cartoon_pic2;
      RecycledImageView ivHCartoonPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHCartoonPic2 == null) {
        break missingId;
      }

      id = R.id.iv_h_cartoon_pic3;
      RecycledImageView ivHCartoonPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHCartoonPic3 == null) {
        break missingId;
      }

      id = R.id.iv_h_cartoon_pic4;
      RecycledImageView ivHCartoonPic4 = ViewBindings.findChildViewById(rootView, id);
      if (ivHCartoonPic4 == null) {
        break missingId;
      }

      id = R.id.ll_h_icon;
      LinearLayout llHIcon = ViewBindings.findChildViewById(rootView, id);
      if (llHIcon == null) {
        break missingId;
      }

      id = R.id.ll_h_last;
      LinearLayout llHLast = ViewBindings.findChildViewById(rootView, id);
      if (llHLast == null) {
        break missingId;
      }

      id = R.id.ll_h_manga_content;
      LinearLayout llHMangaContent = ViewBindings.findChildViewById(rootView, id);
      if (llHMangaContent == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.ll_last;
      LinearLayout llLast = ViewBindings.findChildViewById(rootView, id);
      if (llLast == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a search, since the child lookup does not match
      // the root view itself.
      LinearLayout llLoadRecommend = (LinearLayout) rootView;

      id = R.id.ll_manga_content;
      LinearLayout llMangaContent = ViewBindings.findChildViewById(rootView, id);
      if (llMangaContent == null) {
        break missingId;
      }

      id = R.id.ll_manga_name;
      LinearLayout llMangaName = ViewBindings.findChildViewById(rootView, id);
      if (llMangaName == null) {
        break missingId;
      }

      id = R.id.rl_h_last_content;
      RelativeLayout rlHLastContent = ViewBindings.findChildViewById(rootView, id);
      if (rlHLastContent == null) {
        break missingId;
      }

      id = R.id.rl_h_manga1;
      RelativeLayout rlHManga1 = ViewBindings.findChildViewById(rootView, id);
      if (rlHManga1 == null) {
        break missingId;
      }

      id = R.id.rl_h_manga2;
      RelativeLayout rlHManga2 = ViewBindings.findChildViewById(rootView, id);
      if (rlHManga2 == null) {
        break missingId;
      }

      id = R.id.rl_h_manga3;
      RelativeLayout rlHManga3 = ViewBindings.findChildViewById(rootView, id);
      if (rlHManga3 == null) {
        break missingId;
      }

      id = R.id.rl_h_manga4;
      RelativeLayout rlHManga4 = ViewBindings.findChildViewById(rootView, id);
      if (rlHManga4 == null) {
        break missingId;
      }

      id = R.id.rl_last_content;
      RelativeLayout rlLastContent = ViewBindings.findChildViewById(rootView, id);
      if (rlLastContent == null) {
        break missingId;
      }

      id = R.id.rl_last_h_section;
      RelativeLayout rlLastHSection = ViewBindings.findChildViewById(rootView, id);
      if (rlLastHSection == null) {
        break missingId;
      }

      id = R.id.rl_last_section;
      RelativeLayout rlLastSection = ViewBindings.findChildViewById(rootView, id);
      if (rlLastSection == null) {
        break missingId;
      }

      id = R.id.rl_manga1;
      RelativeLayout rlManga1 = ViewBindings.findChildViewById(rootView, id);
      if (rlManga1 == null) {
        break missingId;
      }

      id = R.id.rl_manga2;
      RelativeLayout rlManga2 = ViewBindings.findChildViewById(rootView, id);
      if (rlManga2 == null) {
        break missingId;
      }

      id = R.id.rl_manga3;
      RelativeLayout rlManga3 = ViewBindings.findChildViewById(rootView, id);
      if (rlManga3 == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name1;
      TextView tvCartoonName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCartoonName1 == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name2;
      TextView tvCartoonName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCartoonName2 == null) {
        break missingId;
      }

      id = R.id.tv_cartoon_name3;
      TextView tvCartoonName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCartoonName3 == null) {
        break missingId;
      }

      id = R.id.tv_h_cartoon_name1;
      TextView tvHCartoonName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHCartoonName1 == null) {
        break missingId;
      }

      id = R.id.tv_h_cartoon_name2;
      TextView tvHCartoonName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHCartoonName2 == null) {
        break missingId;
      }

      id = R.id.tv_h_cartoon_name3;
      TextView tvHCartoonName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHCartoonName3 == null) {
        break missingId;
      }

      id = R.id.tv_h_cartoon_name4;
      TextView tvHCartoonName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHCartoonName4 == null) {
        break missingId;
      }

      id = R.id.tv_h_last_section;
      TextView tvHLastSection = ViewBindings.findChildViewById(rootView, id);
      if (tvHLastSection == null) {
        break missingId;
      }

      id = R.id.tv_h_like;
      TextView tvHLike = ViewBindings.findChildViewById(rootView, id);
      if (tvHLike == null) {
        break missingId;
      }

      id = R.id.tv_last_section;
      TextView tvLastSection = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSection == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The ad block is found as a plain View first, then wrapped so its inner views are resolved
      // by that layout's own binding.
      id = R.id.view_ad_recommend;
      View viewAdRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewAdRecommend == null) {
        break missingId;
      }
      // Runs only after every other view here was found; any check that
      // ViewAdRecommendBinding.bind makes on the ad block's children happens inside that call.
      ViewAdRecommendBinding binding_viewAdRecommend = ViewAdRecommendBinding.bind(viewAdRecommend);

      // Reached only when no lookup broke out of the block, so every argument is non-null,
      // matching the @NonNull fields.
      return new ViewTopDownLastRecommendBinding((LinearLayout) rootView, btnBackRead,
          btnCollectRead, btnCommentRead, btnHBackRead, btnHCollectRead, btnHCommentRead,
          btnHShareRead, btnShareRead, ivCartoonPic1, ivCartoonPic2, ivCartoonPic3, ivHCartoonPic1,
          ivHCartoonPic2, ivHCartoonPic3, ivHCartoonPic4, llHIcon, llHLast, llHMangaContent,
          llIcon, llLast, llLoadRecommend, llMangaContent, llMangaName, rlHLastContent, rlHManga1,
          rlHManga2, rlHManga3, rlHManga4, rlLastContent, rlLastHSection, rlLastSection, rlManga1,
          rlManga2, rlManga3, tvCartoonName1, tvCartoonName2, tvCartoonName3, tvHCartoonName1,
          tvHCartoonName2, tvHCartoonName3, tvHCartoonName4, tvHLastSection, tvHLike, tvLastSection,
          tvLike, vLine, binding_viewAdRecommend);
    }
    // Reached only through a break: if btn_back_read and btn_collect_read are found but
    // btn_comment_read is not, id still equals R.id.btn_comment_read here, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers such as inflate do not
    // need to declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
