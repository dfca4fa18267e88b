/*
 * Lists coin purchases page by page on top of WalletListFragment, and draws each row itself with
 * an inline adapter over the base class's items list. Unlike the other wallet tabs, it takes the
 * next-page cursor from the version string the server returns rather than from a row count. Rows
 * reuse the expense tab's item layout and fill its name, brief, amount and time fields from a
 * purchase record.
 */
package com.ng.mangazone.fragment.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.bean.pay.GetRechargeHistoryBean;
import com.ng.mangazone.databinding.FragmentPayTransactionDetailExpendItemBinding;
import com.ng.mangazone.databinding.FragmentPayTransactionDetailIncomeBinding;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.utils.CoinFormatUtils;
import com.ng.mangazone.utils.StringUtils;

import java.util.List;

/** The income tab of the transaction history: the coins bought (wallet/getRechargeHistory). */
public class TransactionDetailIncomeFragment extends WalletListFragment<GetRechargeHistoryBean, GetRechargeHistoryBean.RechargeHistory> {

    /**
     * A field initializer, so the adapter already exists when onCreateView calls bindList, which
     * installs adapter() and starts loading. It reads items directly, and the base class notifies
     * it after each page.
     */
    private final RecyclerView.Adapter<RowHolder> adapter = new RecyclerView.Adapter<RowHolder>() {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(FragmentPayTransactionDetailExpendItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            GetRechargeHistoryBean.RechargeHistory row = items.get(position);
            holder.row.tvMangaName.setText(StringUtils.nullToEmpty(row.getName()));
            holder.row.tvPayBrief.setText(StringUtils.nullToEmpty(row.getBrief()));
            // Amounts read as gains, and the bonus part is added only when it is positive. With
            // 100 coins and 20 bonus, the text is "+", formatted 100, then " +", formatted 20 and
            // " Bonus"; with 0 bonus only the first part shows.
            String amount = "+" + CoinFormatUtils.format(row.getMangaCoinAmount());
            if (row.getGiftCoinAmount() > 0) {
                amount += " +" + CoinFormatUtils.format(row.getGiftCoinAmount()) + " Bonus";
            }
            holder.row.tvAmount.setText(amount);
            holder.row.tvPayTime.setText(StringUtils.nullToEmpty(row.getRechargeTime()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    /**
     * Keeps the row binding, so onBindViewHolder reaches the fields without looking views up
     * again.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final FragmentPayTransactionDetailExpendItemBinding row;

        RowHolder(FragmentPayTransactionDetailExpendItemBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPayTransactionDetailIncomeBinding binding = FragmentPayTransactionDetailIncomeBinding.inflate(inflater, container, false);
        bindList(binding.refreshLayout, binding.recyclerView, binding.llNoDataView);
        return binding.getRoot();
    }

    @Override
    protected void request(String version, boolean more) {
        ApiRequests.getRechargeHistory(version, LIMIT, new Page<GetRechargeHistoryBean>(more) {
        });
    }

    @Override
    protected List<GetRechargeHistoryBean.RechargeHistory> itemsOf(GetRechargeHistoryBean bean) {
        return bean.getRechargeHistories();
    }

    @Override
    protected String versionOf(GetRechargeHistoryBean bean) {
        // The server's own cursor; the base class stores it, with null turned into empty, only
        // when the page had rows.
        return bean.getVersion();
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return adapter;
    }
}
