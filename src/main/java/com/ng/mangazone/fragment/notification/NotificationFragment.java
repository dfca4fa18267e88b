/*
 * Shows a paged list of notifications with pull-to-refresh, opens a notification's detail screen
 * on tap, and deletes one after a confirmation dialog on long press. initData wires the refresh
 * layout and adapter and loads the first page. getNotifications handles the first load, refresh
 * and load-more, sharing the list, its adapter and the maxId cursor. Refresh and first load empty
 * the list and restart at maxId 0, while load-more continues from the last item's id. A confirmed
 * delete sends the one id to the server, and a successful reply reloads the list from the start.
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
import com.ng.mangazone.activity.notification.NotificationDetailActivity;
import com.ng.mangazone.adapter.notification.NotificationAdapter;
import com.ng.mangazone.base.BaseFragment;
import com.ng.mangazone.bean.notification.MarkReadBean;
import com.ng.mangazone.bean.notification.NotificationBean;
import com.ng.mangazone.bean.notification.RemoveNotificationsBean;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.widget.TwoButtonDialog;
import com.safedk.android.utils.Logger;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Implements both tap and long-press callbacks of the adapter, which is pointed at this fragment
 * in initData.
 */
public class NotificationFragment extends BaseFragment implements NotificationAdapter.OnItemClickListener {

    private RecyclerView recycler_notification;
    private LinearLayout ll_no_data;
    private RefreshLayout refreshLayout;

    private NotificationAdapter notificationAdapter;
    /**
     * Backing list shared with notificationAdapter; reset on refresh, first load and after a
     * delete, and appended to on each page.
     */
    private List<NotificationBean.NotificationDto> list;
    /**
     * Paging cursor as a long: 0 for the first page, otherwise the id of the last loaded
     * notification.
     */
    private long maxId = 0;
    /**
     * Page size for each getNotifications call.
     */
    private int limit = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initData needs the views that initView looks up, so the order matters.
        initData();
    }

    private void initView(View view) {
        recycler_notification = (RecyclerView) find(view, R.id.recycler_notification);
        ll_no_data = (LinearLayout) find(view, R.id.ll_no_data);
        refreshLayout = (RefreshLayout) find(view, R.id.refreshLayout);
    }

    /**
     * Needs list from initData; called only from request callbacks.
     */
    private void booleanShowNoData() {
        if (list.size() > 0) {
            ll_no_data.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // Disables touches on content while refreshing or loading more, and offers no load-more
        // when the rows do not fill the screen.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Pull-down reloads from scratch, and pull-up fetches the page after the last row.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getNotifications(true, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getNotifications(false, true);
            }
        });
        // Must be set up before the first load, whose reset branch clears the list and notifies
        // the adapter.
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_notification.setLayoutManager(layoutManager);
        notificationAdapter = new NotificationAdapter(getActivity(), list);
        recycler_notification.setAdapter(notificationAdapter);
        notificationAdapter.setOnItemClickListener(this);
        // No flag is set, so no indicator is finished when this load completes.
        getNotifications(false, false);
    }

    /**
     * On load-more the cursor becomes the last item's id, for example 120 when the last row has id
     * 120, and results are appended. Otherwise it resets to 0 and the list is emptied before the
     * request, so a failure leaves the empty state visible.
     */
    private void getNotifications(boolean isRefresh, boolean isLoadMore) {
        if (isLoadMore) {
            // If the list is empty the cursor keeps its old value.
            if (list != null && list.size() > 0) {
                maxId = list.get(list.size() - 1).getId();
            }
        } else {
            maxId = 0;
            list.clear();
            notificationAdapter.notifyDataSetChanged();
        }
        // Each outcome finishes only the indicator named by the flags, then updates the empty
        // state.
        ApiRequests.getNotifications(maxId, limit, new MHRCallbackListener<NotificationBean>() {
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
            public void onSuccess(NotificationBean notificationBean, boolean isCach) {
                super.onSuccess(notificationBean, isCach);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
                if (isLoadMore) {
                    // A load-more with no data shows the no-more-data footer and then clears that
                    // state, so a later pull-up asks again; the list is not touched.
                    if (notificationBean != null && notificationBean.getNotifications().size() > 0) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.setNoMoreData(false);
                        return;
                    }
                }
                // A null body still refreshes the adapter and empty view, which matters when a
                // reset has just emptied the list.
                if (notificationBean == null) {
                    notificationAdapter.notifyAdapter(list);
                    booleanShowNoData();
                    return;
                }
                // Appending in order keeps the last row as the next cursor.
                list.addAll(notificationBean.getNotifications());
                notificationAdapter.notifyAdapter(list);
                booleanShowNoData();
            }
        });
    }

    @Override
    public void onItemClick(NotificationBean.NotificationDto item) {
        if (item == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), NotificationDetailActivity.class);
        intent.putExtra("notificationId", item.getId());
        safeStartActivity(this, intent);
    }

    @Override
    public void onItemLongClick(NotificationBean.NotificationDto item) {
        if (item == null) {
            return;
        }

        TwoButtonDialog dialog = new TwoButtonDialog(getActivity(), "Delete", "", true);
        dialog.setButtonTexts("Cancel", "Continue");

        dialog.setButtonTextColors(getResources().getColor(R.color.gray_A6A6A6), getResources().getColor(R.color.violet_A52FFF));

        // Cancel only closes the dialog; Continue closes it and then asks the server to remove
        // this notification.
        dialog.setClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            protected void onRightClick() {
                super.onRightClick();
                dialog.dismiss();
                removeNotifications(item.getId());
            }
        });
        dialog.show();
    }

    /**
     * Wraps the single id in a one-element array. Custom errors and failures are ignored, so the
     * row stays until the next reload.
     */
    private void removeNotifications(long NotificationsIds) {
        ApiRequests.removeNotifications(new long[]{NotificationsIds}, new MHRCallbackListener<RemoveNotificationsBean>() {
            @Override
            public void onCustomException(String code, String msg) {

            }

            @Override
            public void onFailure(HttpException error) {

            }

            @Override
            public void onSuccess(RemoveNotificationsBean removeNotificationsBean, boolean isCach) {
                super.onSuccess(removeNotificationsBean, isCach);
                if (removeNotificationsBean != null && removeNotificationsBean.isOk()) {
                    // A confirmed removal reloads from the first page with no flags, so no
                    // indicator needs finishing.
                    getNotifications(false, false);
                }
            }
        });
    }

    /**
     * Sends the id of the first item in list; nothing is sent while the list is empty, and the
     * reply is not inspected.
     */
    public void markRead() {
        if (list != null && list.size() > 0) {
            ApiRequests.markNotificationRead(list.get(0).getId(), new MHRCallbackListener<MarkReadBean>() {
                @Override
                public void onCustomException(String code, String msg) {

                }

                @Override
                public void onFailure(HttpException error) {

                }

                @Override
                public void onSuccess(MarkReadBean markReadBean, boolean isCach) {
                    super.onSuccess(markReadBean, isCach);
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
