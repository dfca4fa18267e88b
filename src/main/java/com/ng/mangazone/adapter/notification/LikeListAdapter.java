/*
 * Binds the "liked your comment" messages to rows of a RecyclerView. The adapter keeps its own
 * list, which notifyAdapter refills from whatever the caller passes. onBindViewHolder reads one
 * message per row and fills the Holder's cached views with its avatar, name, comment text and
 * time. The click listener can be set at any time, because each row looks it up only when tapped.
 */
package com.ng.mangazone.adapter.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;
import com.ng.mangazone.bean.notification.GetLikeMessageBean;
import com.ng.mangazone.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Likes of the user's comments: who liked which comment and when; a tap opens the comment.
 */
public class LikeListAdapter extends RecyclerView.Adapter<LikeListAdapter.Holder> {

    private final Context context;
    /**
     * Owned by the adapter and only refilled through notifyAdapter, so later changes to the
     * caller's list do not reach the rows.
     */
    private final List<GetLikeMessageBean.Message> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(GetLikeMessageBean.Message item);
    }

    public LikeListAdapter(Context context, List<GetLikeMessageBean.Message> list) {
        this.context = context;
        // Goes through notifyAdapter so the constructor has the same null handling as later
        // refreshes.
        notifyAdapter(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Shows a copy of the given messages. */
    public void notifyAdapter(List<GetLikeMessageBean.Message> items) {
        // Clearing first means a null argument leaves an empty list and the screen shows no rows.
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.fragment_notification_like_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GetLikeMessageBean.Message item = list.get(position);
        // The avatar is loaded through CommentAdapter's helper.
        CommentAdapter.showHead(context, item.getUserHeadimageUrl(), holder.headIv);
        holder.nameTv.setText(StringUtils.nullToEmpty(item.getUserName()));
        // The same fixed text on every row; only the fields around it change per message.
        holder.likesTv.setText(R.string.likes_your_comment);
        holder.contentTv.setText(StringUtils.nullToEmpty(item.getCommentContent()));
        holder.timeTv.setText(StringUtils.nullToEmpty(item.getTime()));
        // The listener is read when the row is tapped, not when it is bound, so one set after
        // binding still gets the tap.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView headIv;
        final TextView nameTv;
        final TextView likesTv;
        final TextView contentTv;
        final TextView timeTv;

        Holder(View itemView) {
            super(itemView);
            headIv = itemView.findViewById(R.id.iv_praise_head);
            nameTv = itemView.findViewById(R.id.tv_praise_name);
            likesTv = itemView.findViewById(R.id.tv_likes_your_comment);
            contentTv = itemView.findViewById(R.id.tv_praise_content);
            timeTv = itemView.findViewById(R.id.tv_praise_time);
        }
    }
}
