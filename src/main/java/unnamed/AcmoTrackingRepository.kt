/*
 * Posts a user-activity map to "user-activities" on the IO dispatcher and returns the raw response
 * bytes, encrypting the map first when the SDK is in secure mode.
 */
package unnamed

import androidx.annotation.Keep
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.tyrads.sdk.Tyrads
import crypto.PayloadEncryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Keep
internal class AcmoTrackingRepository {
    suspend fun track(map: Map<String, Any>): ByteArray {
        return withContext(Dispatchers.IO) {
            // In secure mode encKey must be set, or the !! throws before any request is made.
            val encMap = if (Tyrads.getInstance().isSecure) {
                PayloadEncryptor(Tyrads.getInstance().encKey!!).encrypt(map)
            } else {
                emptyMap()
            }

            // Only the encrypted map is serialized in secure mode; otherwise the plain map goes
            // out and the empty encMap is unused.
            val model =
                Gson().toJson(if (Tyrads.getInstance().isSecure) encMap else map)

            val (_, response, result) = Fuel.post(
                "user-activities"
            ).body(model).response()

            when (result) {
                is Result.Success -> {
                    result.value
                }

                is Result.Failure -> {
                    // Any Fuel failure is rethrown to the caller of this suspend function.
                    throw result.error
                }
            }
        }
    }
}
