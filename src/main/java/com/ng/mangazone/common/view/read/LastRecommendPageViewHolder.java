/*
 * Binds the final page shown after the last chapter. It forwards every button and recommendation
 * tap to the shared ReadPageController, and reads the recommendation list and the favourite state
 * from it. The constructor wires the listeners once. bind fills up to three cells from
 * controller.recommendMangaList each time the row is shown. onResume refreshes the favourite icon,
 * and onDestroy drops the three cover images.
 */
package com.ng.mangazone.common.view.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.read.DetailActivity;
import com.ng.mangazone.bean.read.GetChapterRecommend;
import com.ng.mangazone.databinding.ViewTopDownLastRecommendBinding;
import com.ng.mangazone.utils.LocalizedText;
import com.ng.mangazone.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The last page after the last chapter: share, comment, back and favourite buttons, and up to
 * three recommended mangas (manga/chapterRecommend).
 */
public class LastRecommendPageViewHolder extends RecyclerView.ViewHolder {

    private final ViewTopDownLastRecommendBinding binding;
    private final ReadPageController controller;

    public LastRecommendPageViewHolder(ViewTopDownLastRecommendBinding binding, ReadPageController controller) {
        super(binding.getRoot());
        this.binding = binding;
        this.controller = controller;
        // Of the two containers in this layout only llLast is shown; llHLast stays hidden for the
        // holder's whole life.
        binding.llHLast.setVisibility(View.GONE);
        binding.llLast.setVisibility(View.VISIBLE);
        binding.btnShareRead.setOnClickListener(v -> controller.onShareClick());
        binding.btnCommentRead.setOnClickListener(v -> {
            controller.onCommentClick();
            // Comment taps are also reported as opening DetailActivity, the same as recommendation
            // taps below.
            controller.onActivityOpened(DetailActivity.class.getName());
        });
        binding.btnBackRead.setOnClickListener(v -> controller.onBackClick());
        binding.btnCollectRead.setOnClickListener(v -> controller.toggleCollect(binding.btnCollectRead));
        // One listener is shared by the three cells; it passes on the clicked view, whose tag bind
        // sets to that cell's manga id.
        View.OnClickListener recommend = v -> {
            controller.onRecommendClick(v);
            controller.onActivityOpened(DetailActivity.class.getName());
        };
        binding.rlManga1.setOnClickListener(recommend);
        binding.rlManga2.setOnClickListener(recommend);
        binding.rlManga3.setOnClickListener(recommend);
    }

    public void bind() {
        binding.tvLastSection.setText(LocalizedText.localize("This is the last chapter"));
        binding.tvLike.setText(LocalizedText.localize("You may also like"));
        showCollect();
        View[] cells = {binding.rlManga1, binding.rlManga2, binding.rlManga3};
        ImageView[] covers = {binding.ivCartoonPic1, binding.ivCartoonPic2, binding.ivCartoonPic3};
        TextView[] names = {binding.tvCartoonName1, binding.tvCartoonName2, binding.tvCartoonName3};
        // Cell i shows recommendation i: with two recommendations, cells 0 and 1 are filled and
        // cell 2 is hidden, and with more than three the extra ones are not shown.
        for (int i = 0; i < cells.length; i++) {
            if (i < controller.recommendMangaList.size()) {
                GetChapterRecommend.Manga manga = controller.recommendMangaList.get(i);
                cells[i].setVisibility(View.VISIBLE);
                cells[i].setTag(manga.getMangaId());
                names[i].setText(StringUtils.nullToEmpty(manga.getMangaName()));
                // A null name or cover URL is turned into an empty string before it is used.
                ImageLoader.getInstance().displayImage(StringUtils.nullToEmpty(manga.getMangaCoverimageUrl()), covers[i]);
            } else {
                cells[i].setVisibility(View.GONE);
            }
        }
        // An empty list hides the whole recommendation block rather than leaving three hidden
        // cells inside a visible one.
        binding.llMangaContent.setVisibility(controller.recommendMangaList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Re-reads the controller's favourite state each time, on bind and on resume, so the icon
     * follows any change made while the screen was paused.
     */
    private void showCollect() {
        binding.btnCollectRead.setImageResource(controller.isCurrentMangaCollected()
                ? R.mipmap.icon_collect_read : R.mipmap.icon_collect_no_read);
    }

    public void onResume() {
        showCollect();
    }

    /**
     * Releases the three cover drawables; bind loads the covers again if the row is shown later.
     */
    public void onDestroy() {
        binding.ivCartoonPic1.setImageDrawable(null);
        binding.ivCartoonPic2.setImageDrawable(null);
        binding.ivCartoonPic3.setImageDrawable(null);
    }
}
