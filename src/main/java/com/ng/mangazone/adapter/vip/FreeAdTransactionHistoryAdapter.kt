/*
 * Shows ad-free purchase history entries, each as a title taken from brief and a subtitle that
 * formats openTime into the purchase_date string. The adapter holds the caller's mutable list
 * directly, so the item count follows that list. Callers that change the list must still notify
 * the adapter themselves.
 */
package com.ng.mangazone.adapter.vip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ng.mangazone.R
import com.ng.mangazone.bean.vip.FreeAdOpenHistoryBean

class FreeAdTransactionHistoryAdapter(
    private val context: Context,
    private val listData: MutableList<FreeAdOpenHistoryBean.HistoriesItemBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mLayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (listData.isNotEmpty()) {
            // The cast holds because onCreateViewHolder only ever creates ItemViewHolder, with a
            // single view type.
            val itemHolder = holder as ItemViewHolder
            val bean = listData[position]
            itemHolder.tvTitle.text = bean.brief
            itemHolder.tvSubtitle.text =
                context.getString(R.string.purchase_date, bean.openTime)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because parent only supplies layout params; RecyclerView adds the
        // row itself.
        val inflate = mLayoutInflater.inflate(
            R.layout.activity_vip_ad_free_transaction_history_item,
            parent,
            false
        )
        return ItemViewHolder(inflate)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvSubtitle: TextView = itemView.findViewById(R.id.tv_subtitle)
    }
}
