/*
 * Binds a private copy of a section's comics into grid cells. The constructor chooses the cell
 * layout and view ids, so a subclass can reuse the binding with its own cell. Each bind fills in
 * the name and newest chapter, loads the cover through the application's image loader, and sets a
 * click that hands the comic to the listener. notifyAdapter replaces the whole list and redraws.
 */
package com.ng.mangazone.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.bean.discover.MangaSectionListBean;
import com.ng.mangazone.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import image.ImageOptions;

/**
 * The cells of a section's grid (MangaSectionListActivity): cover, name and newest chapter of each comic; a tap hands the comic to the
 * listener.
 */
public class ForUMangaListAdapter extends RecyclerView.Adapter<ForUMangaListAdapter.ViewHolder> {

    private final Context context;
    private final List<MangaSectionListBean.Manga> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /** The cell's layout and its cover, name and newest-chapter views. */
    private final int layout, coverId, nameId, newestId;

    public ForUMangaListAdapter(Context context, List<MangaSectionListBean.Manga> list) {
        this(context, list, R.layout.activity_discover_manga_section_list_item, R.id.iv_manga_list_pic,
                R.id.tv_manga_list_name, R.id.tv_rank_manga_newest_content);
    }

    /**
     * A subclass passes its own layout plus the ids of its cover ImageView and its name and
     * newest-chapter TextViews.
     */
    protected ForUMangaListAdapter(Context context, List<MangaSectionListBean.Manga> list, int layout, int coverId,
                                   int nameId, int newestId) {
        this.context = context;
        this.layout = layout;
        this.coverId = coverId;
        this.nameId = nameId;
        this.newestId = newestId;
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list aren't seen until notifyAdapter.
        if (list != null) {
            this.list.addAll(list);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Shows the given comics in place of the ones shown. */
    public void notifyAdapter(List<MangaSectionListBean.Manga> mangas) {
        list.clear();
        if (mangas != null) {
            list.addAll(mangas);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // The views are looked up once per cell, using the ids given to the constructor.
        return new ViewHolder(view, view.findViewById(coverId), view.findViewById(nameId), view.findViewById(newestId));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MangaSectionListBean.Manga manga = list.get(position);
        // Null fields become empty strings, so a recycled cell never keeps the previous comic's
        // text.
        holder.nameTv.setText(StringUtils.nullToEmpty(manga.getMangaName()));
        holder.newestTv.setText(StringUtils.nullToEmpty(manga.getMangaNewestContent()));
        MyApplication.getInstance().imageLoader.displayImage(StringUtils.nullToEmpty(manga.getMangaCoverimageUrl()),
                holder.coverIv, ImageOptions.defaultOptions());
        // The listener is read at click time, so one set after binding still receives the tap.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(manga);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView coverIv;
        final TextView nameTv;
        final TextView newestTv;

        ViewHolder(View view, ImageView coverIv, TextView nameTv, TextView newestTv) {
            super(view);
            this.coverIv = coverIv;
            this.nameTv = nameTv;
            this.newestTv = newestTv;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MangaSectionListBean.Manga manga);
    }
}
