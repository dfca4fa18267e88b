/*
 * Shows the hot-start ad when the user comes back to the app from the background. It tracks
 * started activities through application lifecycle callbacks, which tells a real return apart from
 * moving between screens. A HotStartAdLoader fetches the ad from the shared start strategy. Each
 * shown ad updates the last-shown time and the per-day count, and each dismissal loads the next
 * ad. Before showing, allowed() checks the strategy's switch and the HotStartAdSetting timing and
 * daily-limit rules against that state.
 */
package com.ng.mangazone.ad

import adsdk.AdShowCallback
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import com.ng.mangazone.activity.WelcomeActivity
import com.ng.mangazone.bean.ad.StartAdBean
import com.ng.mangazone.utils.DateUtils

/**
 * The hot-start ad (MyApplication.initAppOpenAdManager): loaded from the start strategy's hot-start
 * ads, shown when the user comes back to the app, once [HotStartAdSetting] allows it: at least
 * firstActiveDuration seconds after the cold start, activeDuration seconds after the last one, and
 * no more than dailyLimit a day (0: no limit).
 */
class AppOpenAdManager(app: Application) : Application.ActivityLifecycleCallbacks {

    /**
     * startAdBean is shared by every instance and read on each reload and check, so it must be set
     * before start() for the first load to use it.
     */
    companion object {
        /** The start strategy that the splash received. */
        @JvmStatic
        var startAdBean: StartAdBean? = null
    }

    private val loader = HotStartAdLoader(app)
    /**
     * Taken at construction, so firstActiveDuration is counted from when this manager is created.
     */
    private val startedAt = System.currentTimeMillis()
    /**
     * Activities between onStart and onStop; an empty set means no screen of the app is visible.
     */
    private val started = HashSet<Activity>()
    /**
     * Set when the last started activity stops for good, so that the next start counts as a
     * return.
     */
    private var leftApp = false
    private var lastShown = 0L
    private var shownDate: String? = null
    private var shownToday = 0

    init {
        app.registerActivityLifecycleCallbacks(this)
        loader.listener = object : AdShowCallback() {
            override fun onAdLoaded(view: ViewGroup?) {}

            override fun onAdShown() {
                lastShown = System.currentTimeMillis()
                // The count is per calendar day: a new date restarts it from 0 before this show is
                // counted.
                val today = DateUtils.today()
                if (today != shownDate) {
                    shownDate = today
                    shownToday = 0
                }
                shownToday++
            }

            override fun onAdDismissed() = reload()
        }
    }

    /** Loads the hot-start ad of the current start strategy. */
    fun start() = reload()

    private fun reload() {
        // The old ad and network are dropped first, then the strategy's hot-start ads are queued
        // and the first one is loaded.
        loader.resetAds(null)
        loader.loadHotStartAds(startAdBean)
        loader.loadHotAd()
    }

    private fun allowed(): Boolean {
        val setting = startAdBean?.adHotStartSetting
        val now = System.currentTimeMillis()
        if (startAdBean?.adHotShow != 1) return false
        // E.g. with firstActiveDuration 30, a return 20 s after creation is refused; a missing
        // setting gives 0, so there is no wait.
        if (now - startedAt < (setting?.firstActiveDuration ?: 0) * 1000L) return false
        // lastShown 0 means no ad has been shown yet, so until the first show only the
        // first-active rule applies.
        if (lastShown > 0 && now - lastShown < (setting?.activeDuration ?: 0) * 1000L) return false
        val limit = setting?.dailyLimit ?: 0
        // A stored date other than today means nothing has been shown today, so the limit can't be
        // reached; e.g. with limit 3 and shownToday 3 on today's date, the ad is refused.
        return limit <= 0 || shownDate != DateUtils.today() || shownToday < limit
    }

    override fun onActivityStarted(activity: Activity) {
        // Checked before adding, so only the first activity started after leaving counts as the
        // return.
        val back = started.isEmpty() && leftApp
        started.add(activity)
        if (back) {
            leftApp = false
            // No hot-start ad is shown over WelcomeActivity, even on a return.
            if (activity !is WelcomeActivity && allowed()) loader.showAdIfReady(startAdBean)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // A stop caused by rotation or another configuration change doesn't count as leaving,
        // because the activity is restarted at once.
        if (started.remove(activity) && started.isEmpty() && !activity.isChangingConfigurations) leftApp = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
