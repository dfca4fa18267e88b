/*
 * Shows one comment (its id comes from the intent) with its comic and its replies, and lets the
 * user like a row or post a reply. load fetches the detail, and toRows flattens it into a single
 * list: type 0 rows for the comment, carrying the comic fields, followed by type 1 rows for the
 * replies. The adapter reuses the my-comments item layout but turns its counter into a like
 * toggle. togglePraise flips a row's like locally once the server accepts the change. A successful
 * reply clears the box and reloads the whole detail.
 */
package com.ng.mangazone.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseTitleActivity;
import com.ng.mangazone.bean.account.GetCommentDetailBean;
import com.ng.mangazone.bean.account.ResultMessageBean;
import com.ng.mangazone.databinding.ActivityAccountMyCommentsItemBinding;
import com.ng.mangazone.databinding.ActivityMyCommentsDetailsBinding;
import com.ng.mangazone.entity.account.MyCommentsDetailsEntity;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * One comment (extra "commentId") with its comic and its replies (manga/getCommentDetail): the
 * comment first (type 0), then the replies (type 1). Each can be liked or unliked
 * (manga/praiseComment, manga/cancelCommentPraise); the box at the bottom replies to the comment
 * (manga/replyComment).
 */
public class MyCommentsDetailsActivity extends BaseTitleActivity {

    private ActivityMyCommentsDetailsBinding binding;
    /**
     * Rebuilt from scratch on each successful load: comment rows (type 0) first, reply rows (type
     * 1) after them.
     */
    private final List<MyCommentsDetailsEntity> rows = new ArrayList<>();
    private final RowsAdapter adapter = new RowsAdapter();
    /**
     * -1 when the intent carries no id. The same id is used to load the detail and as the target
     * of every reply.
     */
    private int commentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCommentsDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.account_comment_detail);
        showBackwardView(true);
        commentId = getIntent().getIntExtra("commentId", -1);
        binding.recyclerMyCommentsDetails.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerMyCommentsDetails.setAdapter(adapter);
        // The facial panel is hidden; only plain text replies are offered here.
        binding.rlFacial.setVisibility(View.GONE);
        binding.etSend.setHint(R.string.account_reply_hint);
        binding.tvSend.setText(R.string.account_send);
        // The send text and the send icon both call reply().
        binding.tvSend.setOnClickListener(v -> reply());
        binding.ivSend.setOnClickListener(v -> reply());
        load();
    }

    private void load() {
        ApiRequests.getCommentDetail(commentId, new MHRCallbackListener<GetCommentDetailBean>() {
            @Override
            public void onSuccess(GetCommentDetailBean bean, boolean fromCache) {
                // A null bean leaves the list empty rather than keeping the old rows.
                rows.clear();
                if (bean != null) {
                    rows.addAll(toRows(bean));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpException e) {
                showToast(StringUtils.nullToEmpty(e.getErrorMessage()));
            }

            @Override
            public void onCustomException(String code, String message) {
                showToast(StringUtils.nullToEmpty(message));
            }
        });
    }

    /**
     * Static and with no UI access: it only maps the response into rows. For example, one comment
     * with three replies gives four rows, where row 0 has type 0 and rows 1 to 3 have type 1.
     */
    static List<MyCommentsDetailsEntity> toRows(GetCommentDetailBean bean) {
        List<MyCommentsDetailsEntity> list = new ArrayList<>();
        // Only the first comic in the list is used; a null or empty list leaves the comic fields
        // unset on every row.
        GetCommentDetailBean.Manga manga = bean.getManga() == null || bean.getManga().isEmpty() ? null : bean.getManga().get(0);
        // A null comment list or a null reply list adds no rows of that type.
        if (bean.getComment() != null) {
            for (GetCommentDetailBean.Comment c : bean.getComment()) {
                MyCommentsDetailsEntity row = new MyCommentsDetailsEntity();
                row.setType(0);
                row.setCommentId(c.getCommentId());
                row.setUserId(c.getUserId());
                row.setUserName(c.getUserName());
                row.setUserHeadimageUrl(c.getUserHeadimageUrl());
                row.setCommentContent(c.getCommentContent());
                row.setCommentTime(c.getCommentTime());
                row.setCommentHots(c.getCommentHots());
                row.setReplyCount(c.getReplyCount());
                row.setIsPraise(c.getIsPraise());
                if (manga != null) {
                    row.setMangaId(manga.getMangaId());
                    row.setMangaName(manga.getMangaName());
                    row.setMangaAuthor(manga.getMangaAuthor());
                    row.setMangaPicUrl(manga.getMangaPicUrl());
                    row.setChapterId(manga.getChapterId());
                    row.setChapterName(manga.getChapterName());
                }
                list.add(row);
            }
        }
        if (bean.getReplyComments() != null) {
            // Reply rows copy neither a reply count nor comic fields, so the adapter shows no
            // chapter line for them.
            for (GetCommentDetailBean.ReplyComment r : bean.getReplyComments()) {
                MyCommentsDetailsEntity row = new MyCommentsDetailsEntity();
                row.setType(1);
                row.setCommentId(r.getCommentId());
                row.setUserId(r.getUserId());
                row.setUserName(r.getUserName());
                row.setUserHeadimageUrl(r.getUserHeadimageUrl());
                row.setCommentContent(r.getCommentContent());
                row.setCommentTime(r.getCommentTime());
                row.setCommentHots(r.getCommentHots());
                row.setIsPraise(r.getIsPraise());
                list.add(row);
            }
        }
        return list;
    }

    private void reply() {
        String content = binding.etSend.getText().toString().trim();
        // A blank reply, after trimming, is refused before any request is made.
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.account_reply_empty));
            return;
        }
        ApiRequests.replyToComment(commentId, content, new MHRCallbackListener<ResultMessageBean>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(ResultMessageBean bean, boolean fromCache) {
                hideLoadingDialog();
                // The box is cleared and the detail reloaded, so the new reply appears as the
                // server returns it rather than being added locally.
                binding.etSend.setText("");
                load();
            }

            @Override
            public void onFailure(HttpException e) {
                hideLoadingDialog();
                showToast(StringUtils.nullToEmpty(e.getErrorMessage()));
            }

            @Override
            public void onCustomException(String code, String message) {
                hideLoadingDialog();
                showToast(StringUtils.nullToEmpty(message));
            }
        });
    }

    /** Likes the row's comment, or takes the like back, and shows the new count. */
    private void togglePraise(MyCommentsDetailsEntity row) {
        // The state is captured before the request, and the callback flips it from this captured
        // value, not from whatever the row holds at that time.
        boolean praised = row.getIsPraise() == 1;
        MHRCallbackListener<ResultMessageBean> callback = new MHRCallbackListener<ResultMessageBean>() {
            @Override
            public void onSuccess(ResultMessageBean bean, boolean fromCache) {
                row.setIsPraise(praised ? 0 : 1);
                // For example, a liked row with 5 likes drops to 4 and an unliked one rises to 6;
                // Math.max keeps the count from going below 0.
                row.setCommentHots(Math.max(0, row.getCommentHots() + (praised ? -1 : 1)));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpException e) {
                showToast(StringUtils.nullToEmpty(e.getErrorMessage()));
            }

            @Override
            public void onCustomException(String code, String message) {
                showToast(StringUtils.nullToEmpty(message));
            }
        };
        // An already liked row goes to the cancel endpoint; any other value of isPraise goes to
        // the like endpoint.
        if (praised) {
            ApiRequests.cancelCommentPraise(row.getCommentId(), callback);
        } else {
            ApiRequests.praiseComment(row.getCommentId(), callback);
        }
    }

    private class RowsAdapter extends RecyclerView.Adapter<RowsAdapter.Holder> {

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ActivityAccountMyCommentsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MyCommentsDetailsEntity row = rows.get(position);
            ActivityAccountMyCommentsItemBinding item = holder.item;
            if (StringUtils.isEmpty(row.getUserHeadimageUrl())) {
                item.ivCommentsHead.setImageResource(R.mipmap.ic_account_default_head);
            } else {
                new ImageLoader().load(MyCommentsDetailsActivity.this, row.getUserHeadimageUrl(), item.ivCommentsHead);
            }
            item.tvCommentsName.setText(StringUtils.nullToEmpty(row.getUserName()));
            item.tvCommentsTime.setText(StringUtils.nullToEmpty(row.getCommentTime()));
            item.tvCommentsContent.setText(StringUtils.nullToEmpty(row.getCommentContent()));
            // Only the comment row (type 0) shows the comic and chapter line.
            boolean head = row.getType() == 0;
            item.tvCommentsChapter.setVisibility(head ? View.VISIBLE : View.GONE);
            // For example, a comic name and a chapter name are joined with a single space, and a
            // missing part becomes an empty string.
            item.tvCommentsChapter.setText(head ? StringUtils.nullToEmpty(row.getMangaName()) + " "
                    + StringUtils.nullToEmpty(row.getChapterName()) : "");
            // The shared item layout has a delete mark, which is hidden on this screen.
            item.ivCommentsDelete.setVisibility(View.GONE);
            // The counter icon becomes the like drawable, and its selected state shows whether the
            // user has liked the row.
            item.ivCommentsCount.setImageResource(R.drawable.comment_praise);
            item.ivCommentsCount.setSelected(row.getIsPraise() == 1);
            // Here the counter shows the like count (commentHots), and tapping either the icon or
            // the number toggles the like.
            item.tvCommentsCount.setText(String.valueOf(row.getCommentHots()));
            item.ivCommentsCount.setOnClickListener(v -> togglePraise(row));
            item.tvCommentsCount.setOnClickListener(v -> togglePraise(row));
        }

        class Holder extends RecyclerView.ViewHolder {
            final ActivityAccountMyCommentsItemBinding item;

            Holder(ActivityAccountMyCommentsItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
