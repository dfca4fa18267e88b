/*
 * Shows bonus coin history as rows, each with the related name, the bonus amount and the time it
 * was received. The adapter keeps the caller's list by reference, and notifyAdapter swaps in a new
 * list and redraws every row.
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
import com.ng.mangazone.bean.pay.GetGiftCoinsBean;
import com.ng.mangazone.utils.StringUtils;

import java.util.List;

public class TransactionDetailBonusAdapter extends RecyclerView.Adapter<TransactionDetailBonusAdapter.BonusViewHolder> {
    private Context context;
    private List<GetGiftCoinsBean.GiftCoinHistory> list;

    public TransactionDetailBonusAdapter(Context context, List<GetGiftCoinsBean.GiftCoinHistory> giftCoinHistories) {
        this.context = context;
        list = giftCoinHistories;
    }

    @NonNull
    @Override
    public BonusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_pay_transaction_detail_bonus_item, parent, false);
        return new BonusViewHolder(view);
    }

    class BonusViewHolder extends RecyclerView.ViewHolder {
        private TextView mangaNameTv;
        private TextView amountTv;
        private TextView getTimeTv;
        GetGiftCoinsBean.GiftCoinHistory giftCoinHistory;

        public BonusViewHolder(@NonNull View itemView) {
            super(itemView);
            mangaNameTv = itemView.findViewById(R.id.tv_manga_name);
            amountTv = itemView.findViewById(R.id.tv_amount);
            getTimeTv = itemView.findViewById(R.id.tv_get_time);
        }

        /**
         * Null fields become empty strings, so a missing value shows blank; an amount of 50
         * displays as "+50 Bonus".
         */
        public void bind(GetGiftCoinsBean.GiftCoinHistory giftCoinHistory) {
            this.giftCoinHistory = giftCoinHistory;
            mangaNameTv.setText(StringUtils.nullToEmpty(giftCoinHistory.getBizInfo()));
            amountTv.setText("+" + StringUtils.nullToEmpty(giftCoinHistory.getOrignalAmount()) + " " + "Bonus");
            getTimeTv.setText(StringUtils.nullToEmpty(giftCoinHistory.getGetTime()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BonusViewHolder holder, int position) {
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
    public void notifyAdapter(List<GetGiftCoinsBean.GiftCoinHistory> giftCoinHistories) {
        list = giftCoinHistories;
        notifyDataSetChanged();
    }
}
