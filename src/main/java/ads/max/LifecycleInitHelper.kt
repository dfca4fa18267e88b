/*
 * Blocks that arrive before the SDK is ready wait in one list, and only the first of them starts
 * initialisation; its completion then runs the whole list in arrival order.
 */
package ads.max

import android.content.Context
import com.applovin.sdk.AppLovinSdk

/** Initialises the AppLovin SDK once and runs the waiting work on the main thread when it is ready. */
object LifecycleInitHelper {

    private val waiting = ArrayList<() -> Unit>()
    private var initializing = false

    @JvmStatic
    fun runWhenReady(context: Context?, block: () -> Unit) {
        // A null context returns at once, so the block never runs.
        val sdk = AppLovinSdk.getInstance(context ?: return)
        if (sdk.isInitialized) {
            block()
            return
        }
        waiting.add(block)
        if (initializing) return
        initializing = true
        sdk.initializeSdk {
            initializing = false
            val ready = ArrayList(waiting)
            waiting.clear()
            ready.forEach { it() }
        }
    }
}
