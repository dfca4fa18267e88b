/*
 * Connects one list item's ad container to the reading activity's interPageAdManager, then lets
 * callers trigger ad loading and teardown. Every manager call is skipped while the activity holds
 * no manager. The attached flag is only stored and read here, and onDestroy clears it.
 */
package com.ng.mangazone.adapter.read

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.ng.mangazone.R
import com.ng.mangazone.activity.read.ReadActivity
import com.ng.mangazone.utils.InterPageAdManager

import com.ng.mangazone.utils.LogUtils

class InterPageAdViewHolder(private val activity: ReadActivity, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val adContainer: FrameLayout? = itemView.findViewById(R.id.fl_ad_container)
    private var attachedToWindow = false

    fun bindView() {
        LogUtils.log("bindView...")
        activity.interPageAdManager?.let {
            it.bindContainer(adContainer)
            it.setPlacement("inter_page_vertical")
        }
    }

    fun setAttachedToWindow(attachedToWindow: Boolean) {
        this.attachedToWindow = attachedToWindow
    }

    fun getAttachedToWindow(): Boolean = attachedToWindow

    fun loadAd() {
        LogUtils.log("start load ad...")
        activity.interPageAdManager?.loadAd()
    }

    fun onDestroy() {
        LogUtils.log("onDestroy...")
        attachedToWindow = false
        // Empties the container before the manager is destroyed and released, so this holder keeps
        // no ad views after teardown.
        adContainer?.removeAllViews()
        activity.interPageAdManager?.let {
            it.destroy()
            it.release()
        }
    }

}
