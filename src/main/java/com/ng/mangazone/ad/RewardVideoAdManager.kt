/*
 * Drives one rewarded video through AppLovin MAX for the ad bean given to init. prepare builds the
 * MaxRewardedAd for the bean's unit and load starts loading it. show plays the video at once, or
 * sets showWhenLoaded so the load callback plays it. The MAX listener records whether the reward
 * was granted. When the video is hidden, it claims the reward from the server or tells the page
 * the video closed without one, then loads the next video. init and onDestroy reset the state, so
 * one manager can be reused for another bean.
 */
package com.ng.mangazone.ad

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.brinotor.http.exception.HttpException
import com.ng.mangazone.R
import com.ng.mangazone.bean.ad.IncentiveVideoAdBean
import com.ng.mangazone.bean.ad.IncentiveVideoAdRewardBean
import com.ng.mangazone.request.ApiRequests
import com.ng.mangazone.request.callback.MHRCallbackListener
import com.ng.mangazone.utils.ToastUtils
import logging.AdLogger

/**
 * The reward video of the account page, the chapter payment dialog and the ad-free shop: set up
 * with the server's ad (ad/getIncentiveVideoAd), loaded, then shown; only when the network grants
 * the reward is it claimed from the server (ad/gainIncentiveVideoAdReward) and the listener told.
 * A video closed without the network's reward gives nothing.
 */
class RewardVideoAdManager {

    /** What the page is told; the reward arrives under either name. */
    open class DefaultRewardVideoAdListener(protected val activity: Activity?, protected val bean: IncentiveVideoAdBean?) {

        /**
         * The default forwards to onRewardEarned, so a page can override either one.
         */
        open fun onRewarded(rewardBean: IncentiveVideoAdRewardBean) = onRewardEarned(rewardBean)

        open fun onRewardEarned(bean: IncentiveVideoAdRewardBean) {}

        /** The video was closed before the reward was granted. */
        open fun onClosedWithoutReward() {
            ToastUtils.show(R.string.ad_reward_not_earned)
        }

        /** No video to play. */
        open fun onAdFailed() {
            ToastUtils.show(R.string.ad_reward_unavailable)
        }
    }

    private var activity: Activity? = null
    private var adBean: IncentiveVideoAdBean? = null
    private var listener: DefaultRewardVideoAdListener? = null
    private var rewardedAd: MaxRewardedAd? = null
    private var loading = false
    private var showWhenLoaded = false
    private var rewardGranted = false
    private var showTime = 0L

    fun init(activity: Activity?, bean: IncentiveVideoAdBean?, listener: DefaultRewardVideoAdListener?) {
        // The previous ad and any pending show request are dropped before the new activity, bean
        // and listener are kept.
        onDestroy()
        this.activity = activity
        this.adBean = bean
        this.listener = listener
    }

    fun initAd(activity: Activity?, bean: IncentiveVideoAdBean?, listener: DefaultRewardVideoAdListener?) =
        init(activity, bean, listener)

    fun setup(activity: Activity?, bean: IncentiveVideoAdBean?, listener: DefaultRewardVideoAdListener?) =
        init(activity, bean, listener)

    /** Creates the network's ad for the server's ad unit; a vendor the app has no network for gives none. */
    fun prepare() {
        // Built once per init; onDestroy clears it so the next prepare builds a new one.
        if (rewardedAd != null) return
        val host = activity ?: return
        val bean = adBean ?: return
        // adSDKId wins when it is non-empty; e.g. an empty adSDKId with placementId set uses
        // placementId as the unit.
        val unitId = bean.adSDKId?.takeIf { it.isNotEmpty() } ?: bean.placementId
        if (bean.adVendorId != AdProviders.VENDOR_APPLOVIN || unitId.isNullOrEmpty()) {
            AdLogger.warn("reward video: no network for vendor ${bean.adVendorId}, unit $unitId")
            return
        }
        AppLovinSdk.getInstance(host)
        rewardedAd = MaxRewardedAd.getInstance(unitId).apply { setListener(adListener) }
    }

    fun load() {
        prepare()
        val ad = rewardedAd
        if (ad == null) {
            // Without an ad, a waiting show request fails at once instead of waiting for a load
            // that will never come.
            if (showWhenLoaded) fail()
            return
        }
        // A ready ad or a load already in flight returns early, so nothing is loaded twice.
        if (ad.isReady || loading) return
        loading = true
        ad.loadAd()
    }

    fun loadAd() = load()

    /** Plays the video if it is loaded, else starts loading it. */
    fun showAd() {
        val ad = rewardedAd
        if (ad != null && ad.isReady) play(ad) else load()
    }

    /** The user asks for the video: it plays now, or as soon as it is loaded. */
    fun show() {
        val ad = rewardedAd
        if (ad != null && ad.isReady) {
            play(ad)
        } else {
            // The flag makes onAdLoaded play the video; a failed load goes through fail, which
            // clears it.
            showWhenLoaded = true
            load()
        }
    }

    fun requestReward() = show()

    private fun play(ad: MaxRewardedAd) {
        // rewardGranted is cleared so that only an onUserRewarded during this showing can make
        // onAdHidden claim the reward.
        showWhenLoaded = false
        rewardGranted = false
        showTime = System.currentTimeMillis()
        ad.showAd(adBean?.placementId, activity)
    }

    private fun fail() {
        showWhenLoaded = false
        listener?.onAdFailed()
    }

    /** Claims the reward the network granted for the video just played. */
    private fun claimReward(ad: MaxAd) {
        val bean = adBean ?: return
        // Milliseconds from the call to showAd until the video is hidden.
        val playTime = System.currentTimeMillis() - showTime
        ApiRequests.gainIncentiveVideoAdReward(bean.mangaId, bean.mangaSectionId, ad.adUnitId, playTime, showTime,
            bean.adVendorId, ad.adUnitId, "", bean.adPageType, ad.placement ?: "",
            object : MHRCallbackListener<IncentiveVideoAdRewardBean>() {
                override fun onSuccess(reward: IncentiveVideoAdRewardBean?) {
                    // The page is told only when the server reports gainRewardStatus 1; any other
                    // result stays silent.
                    if (reward != null && reward.gainRewardStatus == 1) listener?.onRewarded(reward)
                }

                override fun onFailure(e: HttpException?) {
                    AdLogger.error("reward claim failed: $e")
                }

                override fun onCustomException(code: String?, msg: String?) {
                    if (!msg.isNullOrEmpty()) ToastUtils.show(msg)
                }
            })
    }

    private val adListener = object : MaxRewardedAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            loading = false
            // Plays only if the user asked for the video while it was loading; otherwise the ad
            // waits, ready, for the next show().
            if (showWhenLoaded) rewardedAd?.let { play(it) }
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            AdLogger.error("reward video load failed, adUnitId: $adUnitId, code: ${error.code}")
            loading = false
            if (showWhenLoaded) fail()
        }

        override fun onAdDisplayed(ad: MaxAd) {}

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            // fail clears any pending request and tells the listener, then a new load starts for
            // the next try.
            fail()
            load()
        }

        override fun onAdClicked(ad: MaxAd) {}

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            rewardGranted = true
        }

        override fun onAdHidden(ad: MaxAd) {
            // A granted reward leads to the server claim; otherwise the page hears that nothing
            // was earned, and either way the flag is reset.
            if (rewardGranted) claimReward(ad) else listener?.onClosedWithoutReward()
            rewardGranted = false
            // ready for the next one
            load()
        }
    }

    fun onDestroy() {
        // Destroying and nulling the ad makes the next prepare build a new one; adBean and
        // listener are kept.
        rewardedAd?.destroy()
        rewardedAd = null
        loading = false
        showWhenLoaded = false
        activity = null
    }
}
