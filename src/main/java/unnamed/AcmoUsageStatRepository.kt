/*
 * Sends usage statistics to "usage-stats" on the IO dispatcher and returns the response bytes,
 * swapping the body for PayloadEncryptor's output when isSecure is set.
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
class AcmoUsageStatRepository {
    suspend fun saveUsageStats(body: Map<String, Any>): ByteArray {
        return withContext(Dispatchers.IO) {
            val map = if (Tyrads.getInstance().isSecure) {
                // Requires a non-null encKey whenever isSecure is true; otherwise !! throws.
                PayloadEncryptor(Tyrads.getInstance().encKey!!).encrypt(body)
            } else {
                emptyMap()
            }
            // isSecure is read again here to pick between the encrypted map and the original body.
            val gson = Gson().toJson(if (Tyrads.getInstance().isSecure) map else body)

            val (_, response, result) = Fuel.post(
                "usage-stats",
            ).body(gson).response()

            when (result) {
                is Result.Success -> {
                    result.value
                }

                is Result.Failure -> {
                    // A failed request surfaces as an exception for the caller to handle.
                    throw result.error
                }
            }
        }
    }
}
