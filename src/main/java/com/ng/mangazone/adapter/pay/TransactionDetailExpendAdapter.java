/*
 * Shows coin spending history as rows, each with the name, a short description, the coins spent
 * and the pay time. The adapter keeps the caller's list by reference, and notifyAdapter replaces
 * it and refreshes every row.
 */
package com.ng.mangazone.adapter.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;
import com.ng.mangazone.bean.pay.GetPayHistoryBean;
import com.ng.mangazone.utils.StringUtils;

import java.util.List;

public class TransactionDetailExpendAdapter extends RecyclerView.Adapter<TransactionDetailExpendAdapter.ExpendViewHolder> {
    private Context context;
    private List<GetPayHistoryBean.PayHistory> list;

    public TransactionDetailExpendAdapter(Context context, List<GetPayHistoryBean.PayHistory> payHistories) {
        this.context = context;
        list = payHistories;
    }

    @NonNull
    @Override
    public ExpendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_pay_transaction_detail_expend_item, parent, false);
        return new ExpendViewHolder(view);
    }

    class ExpendViewHolder extends RecyclerView.ViewHolder {
        private TextView mangaNameTv;
        private TextView payBriefTv;
        private TextView amountTv;
        private TextView payTimeTv;
        GetPayHistoryBean.PayHistory payHistory;

        public ExpendViewHolder(@NonNull View itemView) {
            super(itemView);
            mangaNameTv = itemView.findViewById(R.id.tv_manga_name);
            payBriefTv = itemView.findViewById(R.id.tv_pay_brief);
            amountTv = itemView.findViewById(R.id.tv_amount);
            payTimeTv = itemView.findViewById(R.id.tv_pay_time);
        }

        public void bind(GetPayHistoryBean.PayHistory history) {
            this.payHistory = history;
            // Null texts become empty strings, so a missing field shows blank instead of "null".
            mangaNameTv.setText(StringUtils.nullToEmpty(history.getName()));
            payBriefTv.setText(StringUtils.nullToEmpty(history.getBrief()));
            // The coin amount is cast to int and shown with a minus sign, so 30 coins display as
            // "-30".
            int mangaCoin = (int) history.getMangaCoinAmount();
            amountTv.setText("-" + mangaCoin);
            payTimeTv.setText(StringUtils.nullToEmpty(history.getPayTime()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ExpendViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so the list passed to the constructor or to notifyAdapter must
        // not be null.
        return list.size();
    }

    /**
     * Stores the new list reference without copying it, so later changes the caller makes show on
     * the next redraw; then redraws all rows.
     */
    public void notifyAdapter(List<GetPayHistoryBean.PayHistory> payHistories) {
        list = payHistories;
        notifyDataSetChanged();
    }
}
