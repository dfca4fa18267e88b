/*
 * Binds the rewarded-video row of the account list and runs its cooldown countdown. bindData picks
 * one of three button states from the entity's incentive ad bean: no views left today, cooling
 * down, or ready to watch. Only the ready state makes the button clickable and sends taps to the
 * adapter's click listener. During cooldown the nested timer rewrites the button text each second
 * and calls the holder's callback when it ends.
 */
package com.ng.mangazone.adapter.account

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ng.mangazone.R
import com.ng.mangazone.entity.account.AccountEntity
import logging.AdLogger as LogUtil

class RewardViewHolder(
    val itemView: View, val clickListener: AccountAdapter.OnItemClickListener?,
    private val countDownCallback: (() -> Unit)? = null
) :
    RecyclerView.ViewHolder(itemView) {
    private val mTvTitle: TextView = itemView.findViewById<TextView>(R.id.tv_title)!!
    private val mTvReward: TextView = itemView.findViewById<TextView>(R.id.tv_reward)!!
    private val mTvWatchVideo: TextView = itemView.findViewById<TextView>(R.id.tv_watchVideo)!!
    private val mTvAvailableAd: TextView = itemView.findViewById<TextView>(R.id.tv_availableAd)!!
    /**
     * Timer of the current binding, kept so that a later rebind can cancel it.
     */
    private var countDownTimer: RewardCountDownTimer? = null

    fun bindData(entity: AccountEntity) {
        with(entity.incentiveVideoAdBean) adBean@{
            mTvTitle.text = this?.adDescription ?: "Watch AD To Earn Bonus"
            mTvReward.text = "+${this?.adRewardGift} Bonus"

            with(mTvAvailableAd) {
                // A total of zero or a null bean hides the counter, and its text is set only when
                // it is visible.
                visibility = if ((this@adBean?.adShowTotal ?: 0) > 0) View.VISIBLE else View.GONE
                if (visibility == View.VISIBLE) {
                    text = "Available ads: ${this@adBean?.adShowCount} / ${this@adBean?.adShowTotal}"
                }
            }

            // Holders are recycled, so the timer from the previous item is stopped before it can
            // keep writing into this reused button.
            countDownTimer?.cancel()

            // The button starts unclickable, and only the ready branch turns clicks back on.
            mTvWatchVideo.isClickable = false
            // A null bean fails this check, because null is not 0. With its cooling time read as
            // 0, it falls through to the ready state.
            if (this?.adShowCount == 0) {
                mTvWatchVideo.setText(R.string.ad_watch_reward_video_tomorrow)
                val drawableTmp = ContextCompat.getDrawable(itemView.context, R.drawable.icon_time_tick)
                mTvWatchVideo.setCompoundDrawablesWithIntrinsicBounds(drawableTmp, null, null, null)
                mTvWatchVideo.setBackgroundResource(R.drawable.shape_cccccc_r17)
            } else if (this?.adCoolingTime ?: 0L > 0) {
                mTvWatchVideo.text = null
                val drawableTmp = ContextCompat.getDrawable(itemView.context, R.drawable.icon_time_limit)
                mTvWatchVideo.setCompoundDrawablesWithIntrinsicBounds(drawableTmp, null, null, null)
                mTvWatchVideo.setBackgroundResource(R.drawable.shape_cccccc_r17)
                // Cooling time is in seconds. For example, 90 becomes 90000 ms, which ticks once
                // per second with the default interval.
                countDownTimer = RewardCountDownTimer(
                    mTvWatchVideo,
                    (this?.adCoolingTime ?: 0L) * 1000,
                    onFinishCallback = countDownCallback
                ).apply {
                    start()
                }
            } else {
                mTvWatchVideo.isClickable = true
                mTvWatchVideo.setText(R.string.ad_watch_reward_video)
                val drawableTmp = ContextCompat.getDrawable(itemView.context, R.drawable.icon_watch_tv)
                val drawableTmp2 = ContextCompat.getDrawable(itemView.context, R.drawable.icon_watch_right)
                mTvWatchVideo.setCompoundDrawablesWithIntrinsicBounds(drawableTmp, null, drawableTmp2, null)
                mTvWatchVideo.setBackgroundResource(R.drawable.gradient_ff8960_ff62a5)

                // The listener is set only in this state and receives the whole entity, not just
                // the ad bean.
                mTvWatchVideo.setOnClickListener {
                    clickListener?.onItemClick(it, entity)
                }
            }
        }
    }

    /**
     * Counts down and shows the remaining time in the given TextView.
     */
    class RewardCountDownTimer(
        private val textView: TextView?,
        millisInFuture: Long,
        countDownInterval: Long = 1000L,
        private val onFinishCallback: (() -> Unit)? = null
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Clears the countdown text before the finish callback runs.
         */
        override fun onFinish() {
            this.textView?.text = null
            onFinishCallback?.invoke()
        }

        /**
         * Splits the remaining milliseconds into units and builds each two-digit pair from its
         * tens and ones digits. For example, 3725000 ms gives hour 1, min 2 and s 5, and the text
         * reads "02:05", since only minutes and seconds go into it.
         */
        override fun onTick(millisUntilFinished: Long) {
            val day: Long = millisUntilFinished / (24 * 60 * 60 * 1000) //单位天
            val hour: Long = (millisUntilFinished % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000) //单位小时
            val min: Long = ((millisUntilFinished % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) / (60 * 1000) //单位分
            val s: Long = (((millisUntilFinished % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000)) / 1000 //单位秒
            val hourText = "${hour / 10}" + "${hour % 10}"
            val time = "${min / 10}" + "${min % 10}" + ":" + "${s / 10}" + "${s % 10}"
            LogUtil.e("time: $time")
            this.textView?.text = time
        }
    }
}
