/*
 * Adapter for the top-down reader. It owns the list of ReadMangaEntity rows and maps each row's
 * load type to one of five holders: page images, head and foot loading rows, a chapter-end ad,
 * inter-page ads and the recommendation page. Callers grow and shrink the list through the add and
 * remove methods as chapters load, and each method sends its own RecyclerView notification. Page
 * holders load images through the application's image loader, trying the entity's hosts in turn
 * and showing a retry prompt when none succeeds. Recycled page holders cancel their loads, and
 * recycled ad holders are destroyed. The ReadPageController is handed only to the recommendation
 * page.
 */
package com.ng.mangazone.common.view.read;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.activity.read.ReadActivity;
import com.ng.mangazone.adapter.read.InterPageAdViewHolder;
import com.ng.mangazone.bean.read.ReadLocationType;
import com.ng.mangazone.databinding.ItemInterPageAdBinding;
import com.ng.mangazone.databinding.ViewReadAd2Binding;
import com.ng.mangazone.databinding.ViewTopDownItemRecyclerBinding;
import com.ng.mangazone.databinding.ViewTopDownLastRecommendBinding;
import com.ng.mangazone.databinding.ViewTopDownLoadBinding;
import com.ng.mangazone.entity.read.ReadMangaEntity;
import com.ng.mangazone.utils.ImageUrlUtils;
import com.ng.mangazone.utils.LocalizedText;
import com.ng.mangazone.utils.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

/**
 * The top-down reader's list: pages (load type 0), the head and foot pages (1, 2; the foot page of
 * the last chapter is the recommendation page), the chapter-end ad (3) and inter-page ads (4).
 */
public class VerticalRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view type for a foot row (load type 2) whose isCurrentInterstitial is true; for every
     * other row the view type is the load type itself.
     */
    private static final int TYPE_LAST_PAGE = 5;

    private final ReadActivity activity;
    private final ReadPageController controller;
    private final ArrayList<ReadMangaEntity> entities = new ArrayList<>();
    /**
     * Shared by every page: memory and disk caching on, and RGB_565 bitmaps, which take two bytes
     * a pixel instead of four.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    /**
     * Texts for the head and foot loading rows; a null text is stored as an empty string.
     */
    private String firstLoadTxt = "";
    private String lastLoadTxt = "";
    /**
     * Set by setDelayedLoadAd and cleared by the first inter-page ad bound after it.
     */
    private boolean delayedLoadAd;

    public VerticalRecyclerViewAdapter(ReadActivity activity, ReadPageController controller) {
        this.activity = activity;
        this.controller = controller;
    }

    /**
     * Returns the live list, not a copy; changes made through it send no notification.
     */
    public ArrayList<ReadMangaEntity> getReadMangaEntities() {
        return entities;
    }

    public void addReadMangaEntities(ArrayList<ReadMangaEntity> list) {
        entities.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Notifies only the inserted range; the index must be within 0 to size, or ArrayList.addAll
     * throws IndexOutOfBoundsException.
     */
    public void addReadMangaEntities(int index, ArrayList<ReadMangaEntity> list) {
        entities.addAll(index, list);
        notifyItemRangeInserted(index, list.size());
    }

    public void addReadMangaEntitiesNotifyDataSetChanged(int index, ArrayList<ReadMangaEntity> list) {
        // Clamps the index to the list's end, so an index past the end appends: with 10 rows and
        // index 15, the new rows go in at 10.
        entities.addAll(Math.min(index, entities.size()), list);
        notifyDataSetChanged();
    }

    /** Removes the head page, if the list starts with one. */
    public void removeFirstReadManga() {
        // Only load type 1 counts; a page at the top is left alone, and an empty list does
        // nothing.
        if (!entities.isEmpty() && entities.get(0).getLoadType() == 1) {
            entities.remove(0);
            notifyItemRemoved(0);
        }
    }

    /** Removes the foot page, if the list ends with one. */
    public void removeLastReadManga() {
        int last = entities.size() - 1;
        if (last >= 0 && entities.get(last).getLoadType() == 2) {
            entities.remove(last);
            notifyItemRemoved(last);
        }
    }

    public void clearReadMangaEntities() {
        entities.clear();
        notifyDataSetChanged();
    }

    /** Ads bound by the coming change load once the list has settled, not while it is laid out. */
    public void setDelayedLoadAd() {
        // True only when the list already holds an inter-page ad (load type 4) at the time of the
        // call, so a list without ads never defers; the flag covers a single ad, and later ads
        // load at once.
        delayedLoadAd = false;
        for (ReadMangaEntity e : entities) {
            if (e.getLoadType() == 4) {
                delayedLoadAd = true;
                break;
            }
        }
    }

    public boolean isDelayedLoadAd() {
        return delayedLoadAd;
    }

    /**
     * Text for head rows (load type 1); null becomes empty.
     */
    public void setFirstLoadTxtResId(String text) {
        firstLoadTxt = StringUtils.nullToEmpty(text);
    }

    public void setLastLoadTxtResId(String text) {
        lastLoadTxt = StringUtils.nullToEmpty(text);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        ReadMangaEntity e = entities.get(position);
        // So load type 0, and any load type with no case below, gets a page holder.
        if (e.getLoadType() == 2 && e.isCurrentInterstitial()) {
            return TYPE_LAST_PAGE;
        }
        return e.getLoadType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // Head and foot rows share one holder; the text set in onBindViewHolder tells them
            // apart by load type.
            case 1:
            case 2:
                return new LoadHolder(ViewTopDownLoadBinding.inflate(inflater, parent, false));
            case 3:
                return new AdLastPageViewHolder(ViewReadAd2Binding.inflate(inflater, parent, false));
            case 4:
                // This ad holder takes the activity and the inflated root view, not the binding.
                return new InterPageAdViewHolder(activity, ItemInterPageAdBinding.inflate(inflater, parent, false).getRoot());
            case TYPE_LAST_PAGE:
                return new LastRecommendPageViewHolder(ViewTopDownLastRecommendBinding.inflate(inflater, parent, false), controller);
            default:
                return new PageHolder(ViewTopDownItemRecyclerBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReadMangaEntity e = entities.get(position);
        if (holder instanceof PageHolder) {
            ((PageHolder) holder).bind(e);
        } else if (holder instanceof LoadHolder) {
            ((LoadHolder) holder).binding.tvLoadingSection.setText(e.getLoadType() == 1 ? firstLoadTxt : lastLoadTxt);
        } else if (holder instanceof LastRecommendPageViewHolder) {
            ((LastRecommendPageViewHolder) holder).bind();
        } else if (holder instanceof InterPageAdViewHolder) {
            InterPageAdViewHolder adHolder = (InterPageAdViewHolder) holder;
            adHolder.bindView();
            // The deferred load is posted to the item view so it runs after the current message,
            // such as the layout pass that bound it; the flag is cleared first so only this one ad
            // waits.
            if (delayedLoadAd) {
                delayedLoadAd = false;
                holder.itemView.post(adHolder::loadAd);
            } else {
                adHolder.loadAd();
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Ad holders are told when they reach the window; attach events of other holders are
        // ignored.
        if (holder instanceof InterPageAdViewHolder) {
            ((InterPageAdViewHolder) holder).setAttachedToWindow(true);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Ads are destroyed when their holder is recycled. Pages cancel any image load still
        // running for the view and drop the bitmap, so a late result cannot land on a reused
        // holder.
        if (holder instanceof InterPageAdViewHolder) {
            ((InterPageAdViewHolder) holder).onDestroy();
        } else if (holder instanceof PageHolder) {
            MyApplication.getInstance().imageLoader.cancelDisplayTask(((PageHolder) holder).binding.ivContent);
            ((PageHolder) holder).binding.ivContent.setImageDrawable(null);
        }
    }

    static class LoadHolder extends RecyclerView.ViewHolder {
        final ViewTopDownLoadBinding binding;

        LoadHolder(ViewTopDownLoadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** A page: its number and progress while it loads, the image once loaded, a retry on failure. */
    class PageHolder extends RecyclerView.ViewHolder {
        final ViewTopDownItemRecyclerBinding binding;

        PageHolder(ViewTopDownItemRecyclerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder: the view's bounds follow the image's aspect ratio, and the
            // image is scaled to fit inside them.
            binding.ivContent.setAdjustViewBounds(true);
            binding.ivContent.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        void bind(ReadMangaEntity e) {
            // Every bind resets the holder to its loading look, because a recycled holder may
            // still show a retry prompt or a finished page: the number is visible, its click is
            // cleared and progress is back to 0.
            binding.tvNumber.setVisibility(View.VISIBLE);
            binding.tvNumber.setText(String.valueOf(e.getAppCurRead()));
            binding.tvNumber.setOnClickListener(null);
            binding.rpbMangaProgress.setVisibility(View.VISIBLE);
            binding.rpbMangaProgress.setProgress(0);
            // resolveImageUrl is called with true here and with false when a load fails and
            // another host is tried.
            load(e, ImageUrlUtils.resolveImageUrl(e, true));
        }

        private void load(ReadMangaEntity e, String url) {
            // An empty URL goes straight to the retry prompt without calling the loader.
            if (StringUtils.isEmpty(url)) {
                showRetry(e);
                return;
            }
            MyApplication.getInstance().imageLoader.displayImage(url, binding.ivContent, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    binding.tvNumber.setVisibility(View.GONE);
                    binding.rpbMangaProgress.setVisibility(View.GONE);
                    // Half pages and long pages are cut from the whole image.
                    if (bitmap != null && (e.getPicLocation() != ReadLocationType.NORMAL || e.getType() != 2)) {
                        // Only a page with NORMAL location and type 2 is shown as loaded; a page
                        // that differs in either is passed to loadSliceImage.
                        ImageUrlUtils.loadSliceImage(binding.ivContent, bitmap, e, null, null);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // The next host, while there is one; then a tap tries again from the first.
                    if (e.getHostList() != null && e.getHostCurCount() + 1 < e.getHostList().size()) {
                        // Another try is made while hostCurCount + 1 is below the host count: with
                        // three hosts, count 0 or 1 loads again, and count 2 shows the retry
                        // prompt, as does a null host list.
                        load(e, ImageUrlUtils.resolveImageUrl(e, false));
                        return;
                    }
                    showRetry(e);
                }
            }, (imageUri, view, current, total) -> {
                // Progress is a whole percentage of bytes read: 300 of 1200 gives 25; a total of 0
                // or less leaves the bar unchanged.
                if (total > 0) {
                    binding.rpbMangaProgress.setProgress(current * 100 / total);
                }
            });
        }

        /**
         * Hides the progress and turns the number text into the prompt; a tap resets the host
         * count to 0 and binds again, which restores the loading look and starts over from the
         * first host.
         */
        private void showRetry(ReadMangaEntity e) {
            binding.rpbMangaProgress.setVisibility(View.GONE);
            binding.tvNumber.setText(LocalizedText.localize("Tap to reload"));
            binding.tvNumber.setOnClickListener(v -> {
                e.setHostCurCount(0);
                bind(e);
            });
        }
    }
}
