/*
 * Lists the signed-in user's comments in pages and lets the user open or delete each one. Every
 * resume reloads the first page, and scrolling to the last row asks for the next page starting at
 * the current list size. The loading flag blocks overlapping requests, and allLoaded stops further
 * paging once a short page arrives. The adapter reads the shared comments list directly, and
 * show() refreshes it together with the empty-state text. Delete goes through a confirmation popup
 * and then removes the item locally, without reloading.
 */
package com.ng.mangazone.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseTitleActivity;
import com.ng.mangazone.bean.account.GetMyCommentBean;
import com.ng.mangazone.bean.account.ResultMessageBean;
import com.ng.mangazone.databinding.ActivityAccountMyCommentsItemBinding;
import com.ng.mangazone.databinding.PopupWindowMyCommentsLayoutBinding;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.widget.CustomPopupWindow;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * The signed-in user's comments (manga/getMyComment, newest first, a page more at the end of the
 * list); a tap opens the comment with its replies, the delete mark asks in a popup, then
 * manga/deleteComment.
 */
public class MyCommentsActivity extends BaseTitleActivity {

    /**
     * Page size. It is also the test for the end: a page with fewer items than this means there is
     * nothing more to load.
     */
    private static final int PAGE = 20;

    /**
     * The single list behind the adapter; its size is also the start offset of the next page
     * request.
     */
    private final List<GetMyCommentBean.Comment> comments = new ArrayList<>();
    private final CommentsAdapter adapter = new CommentsAdapter();
    private View rootView;
    private TextView emptyTv;
    private CustomPopupWindow popupWindow;
    /**
     * True while a request is in flight; cleared in onOver so a new request can start.
     */
    private boolean loading;
    /**
     * Set once a page comes back short or null; only a reset load clears it, by sending a new
     * first-page request.
     */
    private boolean allLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_my_comments);
        setTitle(R.string.my_comments);
        showBackwardView(true);
        rootView = findViewById(R.id.fl_my_comments_root);
        emptyTv = findViewById(R.id.tv_my_comments_empty);
        RecyclerView recyclerView = findViewById(R.id.recycler_my_comments);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // This fires on every scroll callback once the last row is visible, so repeated
                // triggers rely on the loading flag to send only one request. For example, with 20
                // rows, reaching position 19 asks for the page starting at 20.
                if (manager.findLastVisibleItemPosition() >= comments.size() - 1) {
                    load(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and on every return to this screen, so the list always starts
        // again from the first page.
        load(true);
    }

    /** The first page again (reset), or the page after the comments shown. */
    private void load(boolean reset) {
        // A reset is refused too while a request is running; only paging is also stopped by
        // allLoaded.
        if (loading || (!reset && allLoaded)) {
            return;
        }
        loading = true;
        // For example, with 40 comments shown, a paging load asks for start 40, count 20, and a
        // reset asks for start 0.
        int start = reset ? 0 : comments.size();
        ApiRequests.getMyComments(start, PAGE, 0, new MHRCallbackListener<GetMyCommentBean>() {
            @Override
            public void onSuccess(GetMyCommentBean bean, boolean fromCache) {
                // The list is cleared only when the reset reply arrives, so the old items stay on
                // screen while the request is running.
                if (reset) {
                    comments.clear();
                }
                List<GetMyCommentBean.Comment> page = bean == null ? null : bean.getComments();
                if (page != null) {
                    comments.addAll(page);
                }
                // For example, a full page of 20 leaves paging on, a page of 7 ends it, and a null
                // page ends it as well.
                allLoaded = page == null || page.size() < PAGE;
                show();
            }

            @Override
            public void onFailure(HttpException e) {
                showToast(StringUtils.nullToEmpty(e.getErrorMessage()));
                // show() is also called after a failure so the empty-state text matches whatever
                // the list still holds.
                show();
            }

            @Override
            public void onCustomException(String code, String message) {
                showToast(StringUtils.nullToEmpty(message));
                show();
            }

            @Override
            public void onOver() {
                // Cleared here rather than in each result callback, so the next scroll or resume
                // can request again.
                loading = false;
            }
        });
    }

    private void show() {
        adapter.notifyDataSetChanged();
        // The empty-state text shows only when no comments are held at all.
        emptyTv.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void askDelete(GetMyCommentBean.Comment comment) {
        PopupWindowMyCommentsLayoutBinding popup = PopupWindowMyCommentsLayoutBinding.inflate(LayoutInflater.from(this));
        popup.tvDelete.setText(R.string.delete);
        popup.tvCancel.setText(R.string.cancel);
        // The popup is dismissed first; the delete request then runs behind its own loading
        // dialog.
        popup.tvDelete.setOnClickListener(v -> {
            popupWindow.onDismiss();
            delete(comment);
        });
        popup.tvCancel.setOnClickListener(v -> popupWindow.onDismiss());
        popup.rlMyCommentsRoot.setOnClickListener(v -> popupWindow.onDismiss());
        // Each delete tap builds a new full-screen popup and keeps it in popupWindow so its
        // buttons can dismiss it.
        popupWindow = new CustomPopupWindow.Builder(this)
                .setContentView(popup.getRoot())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .build()
                .showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    private void delete(GetMyCommentBean.Comment comment) {
        ApiRequests.deleteComment(comment.getCommentId(), new MHRCallbackListener<ResultMessageBean>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(ResultMessageBean bean, boolean fromCache) {
                hideLoadingDialog();
                // The deleted comment is taken out of the local list and the view redrawn, with no
                // reload from the server.
                comments.remove(comment);
                show();
                showToast(getString(R.string.successfullydeleted));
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

    private class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.Holder> {

        @Override
        public int getItemCount() {
            return comments.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ActivityAccountMyCommentsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            GetMyCommentBean.Comment comment = comments.get(position);
            ActivityAccountMyCommentsItemBinding item = holder.item;
            // An empty head URL shows the bundled default image instead of loading.
            if (StringUtils.isEmpty(comment.getUserHeadimageUrl())) {
                item.ivCommentsHead.setImageResource(R.mipmap.ic_account_default_head);
            } else {
                new ImageLoader().load(MyCommentsActivity.this, comment.getUserHeadimageUrl(), item.ivCommentsHead);
            }
            item.tvCommentsName.setText(StringUtils.nullToEmpty(comment.getUserName()));
            item.tvCommentsTime.setText(StringUtils.nullToEmpty(comment.getCommentTime()));
            item.tvCommentsContent.setText(StringUtils.nullToEmpty(comment.getCommentContent()));
            item.tvCommentsChapter.setText(StringUtils.nullToEmpty(comment.getMangaInfo()));
            // Shows the reply count; the detail screen reuses this counter to show likes instead.
            item.tvCommentsCount.setText(String.valueOf(comment.getReplyCount()));
            // Listeners are set again on every bind, so a recycled holder always acts on the
            // comment at its current position.
            item.ivCommentsDelete.setOnClickListener(v -> askDelete(comment));
            item.rlCommentsRoot.setOnClickListener(v -> {
                Intent intent = new Intent(MyCommentsActivity.this, MyCommentsDetailsActivity.class);
                // MyCommentsDetailsActivity reads this extra as an int and falls back to -1 when
                // it is missing.
                intent.putExtra("commentId", comment.getCommentId());
                startActivity(intent);
            });
        }

        /**
         * Holds the row's view binding so binding a row needs no findViewById calls.
         */
        class Holder extends RecyclerView.ViewHolder {
            final ActivityAccountMyCommentsItemBinding item;

            Holder(ActivityAccountMyCommentsItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
