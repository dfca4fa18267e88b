/*
 * Shows a paged list of comment messages with pull-to-refresh, and opens a comment's details
 * screen when a row is tapped. initData wires the refresh layout and adapter, then loads the first
 * page. getCommentMessage serves the first load, refresh and load-more alike, sharing the list,
 * its adapter and the startid cursor. A refresh or first load empties the list and restarts at
 * cursor 0, while load-more continues from the last item's id. A tap first checks the reply's
 * status on the server, and only a status of 1 marks messages read and starts the details
 * activity; any other status shows the this_comment_has_been_removed toast.
 */
package com.ng.mangazone.fragment.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.account.MyCommentsDetailsActivity;
import com.ng.mangazone.adapter.notification.CommentAdapter;
import com.ng.mangazone.base.BaseFragment;
import com.ng.mangazone.bean.notification.GetCommentMessage;
import com.ng.mangazone.bean.notification.MessageReadBean;
import com.ng.mangazone.bean.notification.getMessageContentStatusBean;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.safedk.android.utils.Logger;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Acts as the adapter's click listener, so taps on rows arrive in onItemClick.
 */
public class CommentFragment extends BaseFragment implements CommentAdapter.OnItemClickListener {

    private RecyclerView recycler_notification;
    private LinearLayout ll_no_data;
    private RefreshLayout refreshLayout;

    private CommentAdapter commentAdapter;
    /**
     * Backing list shared with commentAdapter; it is created in initData, cleared on refresh and
     * first load, and appended to on each successful page.
     */
    private List<GetCommentMessage.Message> list;
    /**
     * Paging cursor sent with each request: 0 for the first page, otherwise the id of the last
     * loaded message.
     */
    private int startid = 0;
    /**
     * Page size passed to every getCommentMessages call.
     */
    private int limit = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification_comment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because initData uses the refresh layout and recycler view it
        // looks up.
        initView(view);
        initData();
    }

    private void initView(View view) {
        recycler_notification = (RecyclerView) find(view, R.id.recycler_notification);
        ll_no_data = (LinearLayout) find(view, R.id.ll_no_data);
        refreshLayout = (RefreshLayout) find(view, R.id.refreshLayout);
    }

    /**
     * Needs list to have been created by initData; it is only called from request callbacks, which
     * come after that.
     */
    private void booleanShowNoData() {
        if (list.size() > 0) {
            ll_no_data.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // Content cannot be touched while a refresh or load-more runs, and load-more is not
        // offered when the rows do not fill the screen.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Pull-down reloads from the start; pull-up appends the next page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCommentMessage(true, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getCommentMessage(false, true);
            }
        });
        // The list and adapter must exist before the first load below, since its reset branch
        // clears the list and notifies the adapter.
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_notification.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdapter(getActivity(), list);
        recycler_notification.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(this);
        // The first load passes neither flag, so no refresh or load-more indicator is finished
        // when it completes.
        getCommentMessage(false, false);
    }

    /**
     * With isLoadMore the cursor moves to the last item's id, for example 57 after a page ending
     * with message 57, and results are appended. Otherwise the cursor resets to 0 and the list is
     * emptied before the request, so a failed refresh leaves the empty state showing.
     */
    private void getCommentMessage(boolean isRefresh, boolean isLoadMore) {
        if (isLoadMore) {
            // On an empty list the cursor keeps whatever value it had.
            if (list != null && list.size() > 0) {
                startid = list.get(list.size() - 1).getId();
            }
        } else {
            startid = 0;
            list.clear();
            commentAdapter.notifyDataSetChanged();
        }
        // Each outcome stops only the indicator that started this call and then recomputes the
        // empty state.
        ApiRequests.getCommentMessages(startid, limit, new MHRCallbackListener<GetCommentMessage>() {
            @Override
            public void onCustomException(String code, String msg) {
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
                if (isLoadMore) {
                    refreshLayout.finishLoadMore();
                }
                booleanShowNoData();
            }

            @Override
            public void onFailure(HttpException error) {
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
                if (isLoadMore) {
                    refreshLayout.finishLoadMore();
                }
                booleanShowNoData();
            }

            @Override
            public void onSuccess(GetCommentMessage getCommentMessage, boolean isCach) {
                super.onSuccess(getCommentMessage, isCach);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
                if (isLoadMore) {
                    // An empty or absent load-more page shows the no-more-data footer, then clears
                    // that state so a later pull-up sends another request; the list is left as it
                    // was.
                    if (getCommentMessage != null && getCommentMessage.getMessages().size() > 0) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.setNoMoreData(false);
                        return;
                    }
                }
                // A null response adds nothing but still refreshes the adapter and the empty
                // state, which matters after a reset emptied the list.
                if (getCommentMessage == null) {
                    commentAdapter.notifyAdapter(list);
                    booleanShowNoData();
                    return;
                }
                // Pages are appended in arrival order, so the last item appended sets the next
                // cursor.
                list.addAll(getCommentMessage.getMessages());
                commentAdapter.notifyAdapter(list);
                booleanShowNoData();
            }
        });
    }

    @Override
    public void onItemClick(GetCommentMessage.Message item) {
        if (item == null) {
            return;
        }
        getMessageContentStatus(item.getReplycommentId(), item.getCommentId());
    }

    /**
     * Only replyCommentId is sent to the server; commentId is just carried into the intent. Custom
     * errors and failures are ignored, so the tap then does nothing.
     */
    private void getMessageContentStatus(int replyCommentId, int commentId) {
        ApiRequests.getMessageContentStatus(replyCommentId, new MHRCallbackListener<getMessageContentStatusBean>() {
            @Override
            public void onCustomException(String code, String msg) {

            }

            @Override
            public void onFailure(HttpException error) {

            }

            @Override
            public void onSuccess(getMessageContentStatusBean getMessageContentStatusBean, boolean isCach) {
                super.onSuccess(getMessageContentStatusBean, isCach);
                if (getMessageContentStatusBean == null) {
                    return;
                }
                if (getMessageContentStatusBean.getStatus() == 1) {
                    // The read request is sent before the activity starts, and its result is not
                    // waited for.
                    messageRead();
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MyCommentsDetailsActivity.class);
                    intent.putExtra("commentId", commentId);
                    safeStartActivity(CommentFragment.this, intent);
                } else {
                    showToast(getString(R.string.this_comment_has_been_removed));
                }
            }
        });
    }

    /**
     * Uses the id of the first item in list, not the tapped one, with 0 as the second argument;
     * nothing is sent while the list is empty.
     */
    public void messageRead() {
        if (list != null && list.size() > 0) {
            ApiRequests.markMessageRead(list.get(0).getId(), 0, new MHRCallbackListener<MessageReadBean>() {
                @Override
                public void onCustomException(String code, String msg) {

                }

                @Override
                public void onFailure(HttpException error) {

                }

                @Override
                public void onSuccess(MessageReadBean messageReadBean, boolean isCach) {
                    super.onSuccess(messageReadBean, isCach);
                    if (messageReadBean == null) {
                        return;
                    }
                    messageReadBean.getStatus();
                }
            });
        }
    }

    // Logs the call and starts the activity; a null intent is ignored.
    public static void safeStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
