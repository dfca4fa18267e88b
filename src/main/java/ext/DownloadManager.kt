/*
 * Converts dp to pixels with the system display density, rounding to the nearest pixel. At density
 * 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
 */
package ext

import android.content.res.Resources

/** Sizes in dp turned into pixels of the device's screen. */
object DownloadManager {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
