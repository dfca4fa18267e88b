/*
 * Shows a paged list of like messages with pull-to-refresh, and opens the liked comment's details
 * when a row is tapped. initData wires the refresh layout and adapter, then loads the first page.
 * getLikeMessage serves the first load, refresh and load-more, sharing the list, its adapter and
 * the startid cursor. Refresh and first load empty the list and restart at cursor 0, while
 * load-more continues from the last item's id. A tap checks the comment's status on the server,
 * and only a status of 1 marks messages read and starts MyCommentsDetailsActivity; any other
 * status shows the this_comment_has_been_removed toast.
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
import com.ng.mangazone.adapter.notification.LikeListAdapter;
import com.ng.mangazone.base.BaseFragment;
import com.ng.mangazone.bean.notification.GetLikeMessageBean;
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
 * Registered as the adapter's click listener in initData, so row taps reach onItemClick.
 */
public class LikeFragment extends BaseFragment implements LikeListAdapter.OnItemClickListener {

    private RecyclerView recycler_prise_list;
    private LinearLayout ll_no_data;
    private RefreshLayout refreshLayout;

    private LikeListAdapter likeListAdapter;
    /**
     * Backing list shared with likeListAdapter; it is cleared on refresh and first load, and each
     * successful page is appended to it.
     */
    private List<GetLikeMessageBean.Message> list;
    /**
     * Paging cursor: 0 requests the first page, otherwise it holds the id of the last loaded like
     * message.
     */
    private int startid = 0;
    /**
     * Number of messages asked for per request.
     */
    private int limit = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification_like, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be looked up before initData configures and fills them.
        initView(view);
        initData();
    }

    private void initView(View view) {
        recycler_prise_list = (RecyclerView) find(view, R.id.recycler_prise_list);
        ll_no_data = (LinearLayout) find(view, R.id.ll_no_data);
        refreshLayout = (RefreshLayout) find(view, R.id.refreshLayout);
    }

    /**
     * Relies on list being set by initData; only request callbacks call it.
     */
    private void booleanShowNoData() {
        if (list.size() > 0) {
            ll_no_data.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // Blocks touches on the list during refresh and load-more, and hides load-more while the
        // rows do not fill the screen.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // A pull-down restarts from the first page, and a pull-up asks for the page after the last
        // item.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getLikeMessage(true, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLikeMessage(false, true);
            }
        });
        // Built before the first load because that load clears the list and notifies the adapter
        // at once.
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_prise_list.setLayoutManager(layoutManager);
        likeListAdapter = new LikeListAdapter(getActivity(), list);
        recycler_prise_list.setAdapter(likeListAdapter);
        likeListAdapter.setOnItemClickListener(this);
        // Neither flag is set, so completion finishes no indicator.
        getLikeMessage(false, false);
    }

    /**
     * Load-more takes the last item's id as the cursor, for example 42 when the last row has id
     * 42, and appends the results. Any other call resets the cursor to 0 and empties the list
     * right away, so a failed refresh shows the empty state.
     */
    private void getLikeMessage(boolean isRefresh, boolean isLoadMore) {
        if (isLoadMore) {
            // An empty list leaves the cursor at its previous value.
            if (list != null && list.size() > 0) {
                startid = list.get(list.size() - 1).getId();
            }
        } else {
            startid = 0;
            list.clear();
            likeListAdapter.notifyDataSetChanged();
        }
        // Each callback finishes only the indicator matching the flags and then updates the empty
        // state.
        ApiRequests.getLikeMessages(startid, limit, new MHRCallbackListener<GetLikeMessageBean>() {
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
            public void onSuccess(GetLikeMessageBean getLikeMessageBean, boolean isCach) {
                super.onSuccess(getLikeMessageBean, isCach);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
                if (isLoadMore) {
                    // A load-more that returns null or no messages shows the no-more-data footer,
                    // then clears that state so pulling up again still sends a request; nothing is
                    // added.
                    if (getLikeMessageBean != null && getLikeMessageBean.getMessages().size() > 0) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.setNoMoreData(false);
                        return;
                    }
                }
                // With no response body, the adapter and empty state are still refreshed, which
                // shows the empty view after a reset.
                if (getLikeMessageBean == null) {
                    likeListAdapter.notifyAdapter(list);
                    booleanShowNoData();
                    return;
                }
                // Appending in arrival order keeps the last item as the source of the next cursor.
                list.addAll(getLikeMessageBean.getMessages());
                likeListAdapter.notifyAdapter(list);
                booleanShowNoData();
            }
        });
    }

    /**
     * The same comment id is used for the status query and the details intent. Custom errors and
     * failures do nothing.
     */
    private void getMessageContentStatus(int commentId) {
        ApiRequests.getMessageContentStatus(commentId, new MHRCallbackListener<getMessageContentStatusBean>() {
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
                    // The read request is fired without waiting for its result before the details
                    // screen opens.
                    messageRead();
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MyCommentsDetailsActivity.class);
                    intent.putExtra("commentId", commentId);
                    safeStartActivity(LikeFragment.this, intent);
                } else {
                    showToast(getString(R.string.this_comment_has_been_removed));
                }
            }
        });
    }

    /**
     * Sends 0 as the first argument and the first list item's id as the second, the reverse of the
     * comment list's call; nothing is sent while the list is empty.
     */
    public void messageRead() {
        if (list != null && list.size() > 0) {
            ApiRequests.markMessageRead(0, list.get(0).getId(), new MHRCallbackListener<MessageReadBean>() {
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

    @Override
    public void onItemClick(GetLikeMessageBean.Message item) {
        if (item == null) {
            return;
        }
        getMessageContentStatus(item.getCommentId());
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
