/*
 * Lists reply notifications from a private copy of the messages, one cell per reply. Each cell
 * shows the replier's head image and name, a fixed replied-to-your-comment label, the reply, the
 * quoted comment and the time. showHead falls back to the default head image when there is no URL
 * and loads the URL otherwise. Taps go to the listener with the tapped message.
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
import com.ng.mangazone.bean.notification.GetCommentMessage;
import com.ng.mangazone.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * Replies to the user's comments: who replied, the reply, the comment it answers and when; a tap
 * opens the comment.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.Holder> {

    private final Context context;
    private final List<GetCommentMessage.Message> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(GetCommentMessage.Message item);
    }

    public CommentAdapter(Context context, List<GetCommentMessage.Message> list) {
        this.context = context;
        // Reuses notifyAdapter to copy the initial list; no RecyclerView observes the adapter yet,
        // so the notify call here has no effect.
        notifyAdapter(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Shows a copy of the given messages. */
    public void notifyAdapter(List<GetCommentMessage.Message> items) {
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
        return new Holder(LayoutInflater.from(context).inflate(R.layout.fragment_notification_comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GetCommentMessage.Message item = list.get(position);
        showHead(context, item.getUserHeadimageUrl(), holder.headIv);
        holder.nameTv.setText(StringUtils.nullToEmpty(item.getUserName()));
        // The label is fixed text, set again on every bind.
        holder.replyTv.setText(R.string.replied_to_your_comment);
        holder.contentTv.setText(StringUtils.nullToEmpty(item.getReplyContent()));
        holder.citationTv.setText(StringUtils.nullToEmpty(item.getCommentContent()));
        holder.timeTv.setText(StringUtils.nullToEmpty(item.getTime()));
        // Each bind sets a new click listener, so a recycled cell opens the message it currently
        // shows.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
    }

    /** The user's head image, or the default head when there is none. */
    static void showHead(Context context, String url, ImageView view) {
        // The view is set on both branches, so a recycled cell never keeps the previous user's
        // head.
        if (StringUtils.isEmpty(url)) {
            view.setImageResource(R.mipmap.ic_account_default_head);
        } else {
            new ImageLoader().load(context, url, view);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView headIv;
        final TextView nameTv;
        final TextView replyTv;
        final TextView contentTv;
        final TextView citationTv;
        final TextView timeTv;

        Holder(View itemView) {
            super(itemView);
            headIv = itemView.findViewById(R.id.iv_comment_head);
            nameTv = itemView.findViewById(R.id.tv_comment_name);
            replyTv = itemView.findViewById(R.id.tv_comment_reply);
            contentTv = itemView.findViewById(R.id.tv_comment_reply_content);
            citationTv = itemView.findViewById(R.id.tv_comment_reply_citation);
            timeTv = itemView.findViewById(R.id.tv_comment_time);
        }
    }
}
