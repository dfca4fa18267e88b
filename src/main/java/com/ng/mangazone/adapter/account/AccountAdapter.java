/*
 * Renders the account tab's rows from a private list of AccountEntity. Item type 1 gets the reward
 * holder and every other type gets a plain holder. A plain row decides what to show from the
 * entity's string-resource id. The notification row shows its unread count and the clear-cache row
 * its size. The Wi-Fi row shows a switch that flips AppConfig.wifiOnlyDownload and saves it. Other
 * rows get an arrow and pass clicks to the listener. Edits go through setList, setData, addData
 * and removeAt, each followed by the matching notify call.
 */
package com.ng.mangazone.adapter.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;
import com.ng.mangazone.config.AppConfig;
import com.ng.mangazone.entity.account.AccountEntity;

import java.util.ArrayList;
import java.util.List;

import config.AppSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The rows of the account tab: plain rows (a name, the unread badge of the notification centre,
 * the cache size of "clear cache", the Wi-Fi-only switch) and the reward-video row (item type 1).
 * lineType 1 ends a group with a full-width line, 0 draws a short one.
 */
public class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Any other item type falls back to view type 0, the plain row.
     */
    private static final int TYPE_REWARD = 1;

    private final Context context;
    private final List<AccountEntity> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Handed to each reward holder when it is created, together with the click listener, so both
     * should be set before the rows are first laid out.
     */
    private Function0<Unit> countDownCallback;

    public interface OnItemClickListener {
        void onItemClick(View v, AccountEntity entity);
    }

    public AccountAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Runs when a reward row's cooling countdown ends. */
    public void setCountDownCallback(Function0<Unit> callback) {
        this.countDownCallback = callback;
    }

    /** Shows a copy of the given rows. */
    public void setList(List<AccountEntity> rows) {
        list.clear();
        if (rows != null) {
            list.addAll(rows);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changing it directly skips the notify calls.
     */
    public List<AccountEntity> getList() {
        return list;
    }

    public void setData(int position, AccountEntity entity) {
        // position must be within the list; List.set throws otherwise.
        list.set(position, entity);
        notifyItemChanged(position);
    }

    public void addData(int position, AccountEntity entity) {
        // Clamped into 0..size; e.g. -2 inserts at the top, and 99 on a 5-row list appends at
        // index 5.
        int at = Math.min(Math.max(position, 0), list.size());
        list.add(at, entity);
        notifyItemInserted(at);
    }

    /** Removes the row at position; a position outside the list removes nothing. */
    public void removeAt(int position) {
        if (position < 0 || position >= list.size()) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only two view types exist, so onCreateViewHolder needs only two layouts.
        return list.get(position).getItemType() == TYPE_REWARD ? TYPE_REWARD : 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_REWARD) {
            return new RewardViewHolder(inflater.inflate(R.layout.fragment_account_item_reward, parent, false),
                    onItemClickListener, countDownCallback);
        }
        return new ItemHolder(inflater.inflate(R.layout.fragment_account_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AccountEntity entity = list.get(position);
        // The holder's class follows the view type, so the cast in the else branch holds for type
        // 0.
        if (holder instanceof RewardViewHolder) {
            ((RewardViewHolder) holder).bindData(entity);
        } else {
            ((ItemHolder) holder).bind(entity);
        }
    }

    /**
     * An inner class, so clicks read the adapter's current listener when they happen.
     */
    private class ItemHolder extends RecyclerView.ViewHolder {
        private final TextView nameTv;
        private final TextView unreadTv;
        private final TextView cacheSizeTv;
        private final ImageView wifiSwitchIv;
        private final ImageView arrowIv;
        private final View longLine;
        private final View shortLine;

        ItemHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_name);
            unreadTv = itemView.findViewById(R.id.tv_notification_unread_count);
            cacheSizeTv = itemView.findViewById(R.id.tv_clear_cache_size);
            wifiSwitchIv = itemView.findViewById(R.id.iv_download_over_wifi_only);
            arrowIv = itemView.findViewById(R.id.iv_right_arrow);
            longLine = itemView.findViewById(R.id.view_long_line);
            shortLine = itemView.findViewById(R.id.view_short_line);
        }

        void bind(AccountEntity entity) {
            nameTv.setText(entity.getName());
            int id = entity.getId();
            // The badge appears only on the notification-centre row and only with a non-empty
            // count; other rows clear the text because holders are recycled.
            boolean unread = id == R.string.notification_center && !TextUtils.isEmpty(entity.getNotificationCount());
            unreadTv.setVisibility(unread ? View.VISIBLE : View.GONE);
            unreadTv.setText(unread ? entity.getNotificationCount() : "");
            boolean cache = id == R.string.clear_cache;
            cacheSizeTv.setVisibility(cache ? View.VISIBLE : View.GONE);
            cacheSizeTv.setText(cache ? entity.getClearCacheSize() : "");
            boolean wifi = id == R.string.download_over_wifi_only;
            wifiSwitchIv.setVisibility(wifi ? View.VISIBLE : View.GONE);
            // The Wi-Fi and clear-cache rows have no arrow; the clear-cache row shows its size in
            // its place.
            arrowIv.setVisibility(wifi || cache ? View.GONE : View.VISIBLE);
            longLine.setVisibility(entity.getLineType() == 1 ? View.VISIBLE : View.GONE);
            // lineType 1 shows only the long line; any other value, 0 included, shows only the
            // short one.
            shortLine.setVisibility(entity.getLineType() == 1 ? View.GONE : View.VISIBLE);
            if (wifi) {
                wifiSwitchIv.setSelected(AppConfig.wifiOnlyDownload);
                // The click listener is replaced on every bind, so a recycled holder never keeps
                // the previous row's action.
                itemView.setOnClickListener(v -> {
                    // The setting is flipped in memory, saved through AppSettings, then mirrored
                    // in the switch's selected state.
                    AppConfig.wifiOnlyDownload = !AppConfig.wifiOnlyDownload;
                    AppSettings.setDownload(AppConfig.wifiOnlyDownload);
                    wifiSwitchIv.setSelected(AppConfig.wifiOnlyDownload);
                });
            } else {
                itemView.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, entity);
                    }
                });
            }
        }
    }
}
