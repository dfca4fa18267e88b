/*
 * Builds a new AdConfig on every load() from AdRemoveManager's current answer, so nothing is
 * cached and a change shows at the next call.
 */
package adconfig

import com.ng.mangazone.utils.AdRemoveManager

/** The app's ad settings that an ad network is handed with a request. */
class AdConfig(
    /** The user has the ad-free privilege (VIP or a reward), so no ad is to show. */
    val adRemoved: Boolean,
)

object AdConfigProvider {
    /** The settings as they stand now. */
    @JvmStatic
    fun load(): AdConfig = AdConfig(AdRemoveManager.isAdRemoved())
}
