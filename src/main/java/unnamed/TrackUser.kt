package unnamed

/**
 * Always clears the tracking flag afterwards, even when the request fails.
 */
internal suspend fun trackUser(acmoTrackingController: AcmoTrackingController, activity: String) {
    try {
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map["activity"] = activity
        acmoTrackingController.repository.track(map)
    } catch (e: Exception) {
        // Tracking failures are ignored; the flag is cleared either way.
    }
    acmoTrackingController.tracking = false
}
