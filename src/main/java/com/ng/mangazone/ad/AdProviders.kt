/*
 * Maps a server vendor code to a new network provider. Only the AppLovin code is mapped, and any
 * other code yields null, which the loaders treat as having no network for that ad.
 */
package com.ng.mangazone.ad

import adsdk.AdManagerBase
import ads.max.MaxAdProvider
import android.content.Context
import com.applovin.sdk.AppLovinSdk

/** The ad network behind each vendor of the server's ad config. */
object AdProviders {

    /** AppLovin MAX. */
    const val VENDOR_APPLOVIN = 13

    /** The provider for [vendorType], or null for a vendor the app has no network for. */
    @JvmStatic
    fun create(context: Context, vendorType: Int): AdManagerBase? = when (vendorType) {
        VENDOR_APPLOVIN -> {
            AppLovinSdk.getInstance(context)
            MaxAdProvider(context)
        }
        else -> null
    }
}
