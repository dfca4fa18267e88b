/*
 * Binds the system notices to rows of a RecyclerView, with one shared listener for taps and long
 * presses. notifyAdapter copies the caller's notices into the adapter's own list, and getItemCount
 * and onBindViewHolder read only that list. Each bind sets the title style from the read flag, so
 * a recycled row never keeps the style of the notice it showed before. The listener may be null or
 * be set after the rows are bound.
 */
package com.ng.mangazone.adapter.notification;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;
import com.ng.mangazone.bean.notification.NotificationBean;
import com.ng.mangazone.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The system notices: title (bold while unread), description and time; a tap opens the notice, a
 * long press offers to delete it.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder> {

    private final Context context;
    private final List<NotificationBean.NotificationDto> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(NotificationBean.NotificationDto item);

        void onItemLongClick(NotificationBean.NotificationDto item);
    }

    public NotificationAdapter(Context context, List<NotificationBean.NotificationDto> list) {
        this.context = context;
        notifyAdapter(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Shows a copy of the given notices. */
    public void notifyAdapter(List<NotificationBean.NotificationDto> items) {
        // A null argument simply leaves the list empty.
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.fragment_notification_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NotificationBean.NotificationDto item = list.get(position);
        holder.titleTv.setText(StringUtils.nullToEmpty(item.getTitle()));
        // Only isRead == 1 counts as read. Any other value, for example 0, makes the title bold.
        // The style is set on every bind because holders are recycled between notices.
        holder.titleTv.setTypeface(null, item.getIsRead() == 1 ? Typeface.NORMAL : Typeface.BOLD);
        holder.descriptionTv.setText(StringUtils.nullToEmpty(item.getDescription()));
        holder.timeTv.setText(StringUtils.nullToEmpty(item.getCreateTime()));
        // Tap and long press both go to the same listener, and it is looked up at event time.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemLongClick(item);
            }
            // Returning true consumes the long press, so the normal click does not fire as well
            // when the finger lifts. This holds even when no listener is set.
            return true;
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView titleTv;
        final TextView descriptionTv;
        final TextView timeTv;

        Holder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.tv_notification_title);
            descriptionTv = itemView.findViewById(R.id.tv_notification_description);
            timeTv = itemView.findViewById(R.id.tv_notification_time);
        }
    }
}
