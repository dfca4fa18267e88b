/*
 * Lists chapter payments page by page, giving WalletListFragment the request, the rows of each
 * answer and the next cursor. The base class keeps the list, the cursor and the refresh and empty
 * states.
 */
package com.ng.mangazone.fragment.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.adapter.pay.TransactionDetailExpendAdapter;
import com.ng.mangazone.bean.pay.GetPayHistoryBean;
import com.ng.mangazone.databinding.FragmentPayTransactionDetailExpendBinding;
import com.ng.mangazone.request.ApiRequests;

import java.util.List;

/** The expense tab of the transaction history: the coins paid for chapters (wallet/getPayHistory). */
public class TransactionDetailExpendFragment extends WalletListFragment<GetPayHistoryBean, GetPayHistoryBean.PayHistory> {

    private TransactionDetailExpendAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPayTransactionDetailExpendBinding binding = FragmentPayTransactionDetailExpendBinding.inflate(inflater, container, false);
        // Made before bindList, which puts adapter() on the RecyclerView and starts the first
        // load; without it the list would get a null adapter.
        adapter = new TransactionDetailExpendAdapter(getContext(), items);
        bindList(binding.refreshLayout, binding.recyclerView, binding.llNoDataView);
        return binding.getRoot();
    }

    @Override
    protected void request(String version, boolean more) {
        // payuserway 0: every way of paying (coins, bonus coins and coupons).
        ApiRequests.getPayHistory(version, LIMIT, 0, new Page<GetPayHistoryBean>(more) {
        });
    }

    @Override
    protected List<GetPayHistoryBean.PayHistory> itemsOf(GetPayHistoryBean bean) {
        return bean.getPayHistories();
    }

    @Override
    protected String versionOf(GetPayHistoryBean bean) {
        // The cursor is an offset: the count of rows held once the page has been appended, for
        // example "20" after the first full page.
        return String.valueOf(items.size());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return adapter;
    }
}
