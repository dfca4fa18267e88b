/*
 * Lists the comics with bought chapters and hands a tap back as the comic's id and hide flag. The
 * adapter keeps the caller's list as given, and that list may be null. notifyAdapter swaps the
 * list and redraws. Each bind resets the cover and the lock icon, then sets them from the current
 * comic.
 */
package com.ng.mangazone.adapter.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;
import com.ng.mangazone.bean.pay.GetPayedMangaBean;
import com.ng.mangazone.utils.StringUtils;

import java.util.List;

import image.ImageLoader;

/** The comics the user has bought chapters of; a tap hands on the comic and whether it is hidden. */
public class PurchasedItemsAdapter extends RecyclerView.Adapter<PurchasedItemsAdapter.ItemViewHolder> {

    private final Context context;
    /**
     * Not copied: the adapter shows the caller's list itself, and null stands for no rows.
     */
    private List<GetPayedMangaBean.Mangas> list;
    private OnPurchasedItemsClickListener listener;

    public interface OnPurchasedItemsClickListener {
        /** mangaIsHide is 1 for a comic taken off the shelves. */
        void onPurchasedItems(int mangaId, int mangaIsHide);
    }

    public PurchasedItemsAdapter(Context context, List<GetPayedMangaBean.Mangas> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnPurchasedItemsClickListener(OnPurchasedItemsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the reference, unlike the notification adapters, which copy; null clears the
     * screen.
     */
    public void notifyAdapter(List<GetPayedMangaBean.Mangas> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_pay_purchased_items_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        GetPayedMangaBean.Mangas manga = list.get(position);
        holder.name.setText(StringUtils.nullToEmpty(manga.getMangaName()));
        holder.description.setText(StringUtils.nullToEmpty(manga.getMangaDescription()));
        holder.orderTime.setText(StringUtils.nullToEmpty(manga.getMangaOrderTime()));
        // Only a hide value of 1 shows the lock; 0 or any other value hides it with GONE, so it
        // takes no space.
        holder.lock.setVisibility(manga.getMangaIsHide() == 1 ? View.VISIBLE : View.GONE);
        // A recycled holder still shows the previous comic's cover. Clearing it first keeps a
        // comic with an empty URL blank and stops the old picture showing while the new one loads.
        holder.cover.setImageBitmap(null);
        if (!StringUtils.isEmpty(manga.getMangaCoverimageUrl())) {
            ImageLoader.getInstance().load(context, manga.getMangaCoverimageUrl(), holder.cover);
        }
        // Built once per bind and shared, so tapping the row and tapping the read label report the
        // same id and flag.
        View.OnClickListener click = v -> {
            if (listener != null) {
                listener.onPurchasedItems(manga.getMangaId(), manga.getMangaIsHide());
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.read.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for a position in
        // it.
        return list == null ? 0 : list.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final ImageView lock;
        final TextView name;
        final TextView description;
        final TextView orderTime;
        final TextView read;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_manga_cover);
            lock = itemView.findViewById(R.id.iv_lock);
            name = itemView.findViewById(R.id.tv_manga_name);
            description = itemView.findViewById(R.id.tv_manga_description);
            orderTime = itemView.findViewById(R.id.tv_manga_order_time);
            read = itemView.findViewById(R.id.tv_read);
        }
    }
}
