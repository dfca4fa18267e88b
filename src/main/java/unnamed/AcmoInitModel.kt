/*
 * Gson-mapped response wrapper holding one Data value under the "data" key.
 */
package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AcmoInitModel(
    @SerializedName("data")
    val data: Data,
)
