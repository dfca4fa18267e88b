/*
 * Static entry points for the offer-wall SDK. initSdk starts the SDK on Android 7.0 and above, the
 * two user-id helpers forward to loginUser, and openWall forwards to showOfferWall. Each method
 * that reaches the SDK launches its work in a new coroutine on the main dispatcher, so it returns
 * at once and the SDK call runs later on the UI thread.
 */
package com.ng.mangazone.ad

import android.content.Context
import android.os.Build
import com.tyrads.sdk.Tyrads
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @description 积分墙打开
 */
class IntegralWallManager {

    companion object {

        @JvmStatic
        fun initSdk(context: Context) {
            // Below API 24 the SDK is never initialised, but the login and show methods do not
            // check this and still launch their calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断android版本是否为7.0及以上
                CoroutineScope(Dispatchers.Main).launch {
                    Tyrads.a().init(
                        context,
                        "YOUR_TYRADS_API_KEY",
                        "YOUR_TYRADS_API_SECRET",
                        null,
                        false
                    )
                }
            }
        }

        @JvmStatic
        fun loginUser(userid: String?) {
            CoroutineScope(Dispatchers.Main).launch {
                Tyrads.a().loginUser(userid)
            }
        }

        @JvmStatic
        fun setSdkUserId(userid: String?) = loginUser(userid)

        @JvmStatic
        fun setUserId(userid: String?) = loginUser(userid)

        @JvmStatic
        fun openWall() = showOfferWall()

        @JvmStatic
        fun showOfferWall() {
            CoroutineScope(Dispatchers.Main).launch {
                Tyrads.a().showOffers(null, null)
            }
        }
    }

}
