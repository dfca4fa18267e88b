/*
 * Builds the DisposableEffect body for the usage card: it registers a lifecycle observer that
 * notes each pause and, on the next resume, rechecks the permission and syncs the card's shared
 * states, then removes that observer when the effect is disposed.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UsageStatsCardEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val hasNavigatedAway: MutableState<Boolean>,
    private val usageStatsController: AcmoUsageStatsController,
    private val onGrant: () -> Unit,
    private val usagePermissionsLoader: MutableState<Boolean>,
    private val checked: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(
        disposableEffectScope: DisposableEffectScope
    ): DisposableEffectResult {
        // Re-checks the permission when the user comes back from the system settings screen.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Any pause counts as navigating away, so the next resume runs the recheck.
                Lifecycle.Event.ON_PAUSE -> hasNavigatedAway.value = true
                Lifecycle.Event.ON_RESUME -> {
                    // The flag limits the recheck to resumes that follow a pause; it is cleared
                    // right after the launch, not when the check finishes.
                    if (hasNavigatedAway.value) {
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(500)
                            val permissionStatus = usageStatsController.checkUsagePermission()
                            if (permissionStatus) onGrant()
                            // Whatever the status, the loader is cleared and the switch shows the
                            // status, so a refused grant turns the switch back off.
                            usagePermissionsLoader.value = false
                            checked.value = permissionStatus
                        }
                        hasNavigatedAway.value = false
                    }
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return disposableEffectScope.onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
