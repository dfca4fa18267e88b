/*
 * Lists gift coins page by page on top of WalletListFragment. The base class holds the rows, the
 * cursor and the refresh layout, and this class supplies the request, the rows of each answer and
 * the next cursor. One dataType field picks which of the three gift lists the server returns. It
 * is switched by two footer buttons, and every switch reloads from the first page.
 */
package com.ng.mangazone.fragment.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.adapter.pay.TransactionDetailBonusAdapter;
import com.ng.mangazone.bean.pay.GetGiftCoinsBean;
import com.ng.mangazone.databinding.FragmentPayTransactionDetailBonusBinding;
import com.ng.mangazone.request.ApiRequests;

import java.util.List;

/**
 * The bonus tab of the transaction history: the bonus (gift) coins received (wallet/getGiftCoins);
 * the buttons at its foot switch to the expired or the used ones and back.
 */
public class TransactionDetailBonusFragment extends WalletListFragment<GetGiftCoinsBean, GetGiftCoinsBean.GiftCoinHistory> {

    /** dataType of wallet/getGiftCoins: 0 received and still valid, 1 expired, 2 used. */
    private static final int VALID = 0, EXPIRED = 1, USED = 2;

    private TransactionDetailBonusAdapter adapter;
    private FragmentPayTransactionDetailBonusBinding binding;
    /**
     * Read by request on every load, so it has to be set before load runs; show does both, in that
     * order.
     */
    private int dataType = VALID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPayTransactionDetailBonusBinding.inflate(inflater, container, false);
        // Created before bindList, because bindList installs adapter() on the RecyclerView and
        // starts the first load right away.
        adapter = new TransactionDetailBonusAdapter(getContext(), items);
        // A tap on the button already selected goes back to VALID. From EXPIRED, a tap on
        // tvBonusExpired gives VALID; from VALID or USED it gives EXPIRED.
        binding.tvBonusExpired.setOnClickListener(v -> show(dataType == EXPIRED ? VALID : EXPIRED));
        binding.tvBonusUsed.setOnClickListener(v -> show(dataType == USED ? VALID : USED));
        bindList(binding.refreshLayout, binding.recyclerView, binding.llNoDataView);
        return binding.getRoot();
    }

    private void show(int type) {
        dataType = type;
        // The selected flags drive the buttons' look, so at most one is selected and both are
        // clear for VALID.
        binding.tvBonusExpired.setSelected(type == EXPIRED);
        binding.tvBonusUsed.setSelected(type == USED);
        load(false);
    }

    @Override
    protected void request(String version, boolean more) {
        ApiRequests.getGiftCoins(version, LIMIT, dataType, new Page<GetGiftCoinsBean>(more) {
        });
    }

    @Override
    protected List<GetGiftCoinsBean.GiftCoinHistory> itemsOf(GetGiftCoinsBean bean) {
        return bean.getGiftCoins();
    }

    @Override
    protected String versionOf(GetGiftCoinsBean bean) {
        // The cursor is the number of rows held, read after the page has been appended: after two
        // full pages of 20 it is "40".
        return String.valueOf(items.size());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return adapter;
    }
}
