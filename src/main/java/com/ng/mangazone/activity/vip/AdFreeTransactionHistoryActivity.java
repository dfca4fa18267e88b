/*
 * Lists the ad-free purchases in a pull-to-refresh list. A pull reloads from the start, and a
 * load-more asks for the next 20 rows; both go through load. The rows live in histories, which the
 * adapter reads directly, so every change is followed by showList to redraw the list and switch
 * the empty view.
 */
package com.ng.mangazone.activity.vip;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.adapter.vip.FreeAdTransactionHistoryAdapter;
import com.ng.mangazone.base.BaseTitleActivity;
import com.ng.mangazone.bean.vip.FreeAdOpenHistoryBean;
import com.ng.mangazone.databinding.ActivityVipAdFreeTransactionHistoryBinding;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/** The ad-free privileges bought (vip/getAdvertisingPrivilegeOpenHistory), newest first, page by page. */
public class AdFreeTransactionHistoryActivity extends BaseTitleActivity {

    /**
     * Rows asked for per page.
     */
    private static final int LIMIT = 20;

    private ActivityVipAdFreeTransactionHistoryBinding binding;
    private final List<FreeAdOpenHistoryBean.HistoriesItemBean> histories = new ArrayList<>();
    private FreeAdTransactionHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVipAdFreeTransactionHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.pay_transaction_history));
        showBackwardView(true);
        adapter = new FreeAdTransactionHistoryAdapter(this, histories);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Load-more is offered only when the rows fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshListener(layout -> load(false));
        binding.refreshLayout.setOnLoadMoreListener(layout -> load(true));
        load(false);
    }

    /** The cursor of the next page is the count of rows already shown. */
    private void load(boolean more) {
        // A refresh passes an empty cursor, and a load-more passes the number of rows held; for
        // example, 40 rows give cursor 40, asking for rows 41 to 60.
        ApiRequests.getAdPrivilegeOpenHistory(more ? String.valueOf(histories.size()) : "", LIMIT, new MHRCallbackListener<FreeAdOpenHistoryBean>() {
            @Override
            public void onSuccess(FreeAdOpenHistoryBean bean) {
                // A refresh clears the old rows only once its answer arrives, so a failed refresh
                // keeps them.
                if (!more) {
                    histories.clear();
                    binding.refreshLayout.finishRefresh();
                }
                if (bean == null || bean.getHistories() == null || bean.getHistories().isEmpty()) {
                    // An empty page ends load-more for good; on a refresh it just leaves the list
                    // empty.
                    if (more) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    histories.addAll(bean.getHistories());
                    if (more) {
                        binding.refreshLayout.finishLoadMore();
                    }
                }
                showList();
            }

            @Override
            public void onFailure(HttpException e) {
                failed(more, e == null ? "" : e.getErrorMessage());
            }

            @Override
            public void onCustomException(String code, String message) {
                failed(more, message);
            }
        });
    }

    private void failed(boolean more, String message) {
        // A failed load-more is marked as failed so it can be tried again. The rows stay as they
        // were and the message is shown.
        if (more) {
            binding.refreshLayout.finishLoadMore(false);
        } else {
            binding.refreshLayout.finishRefresh();
        }
        showList();
        showToast(StringUtils.nullToEmpty(message));
    }

    private void showList() {
        // The no-data view shows whenever there are no rows.
        binding.noDataGroup.setVisibility(histories.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
