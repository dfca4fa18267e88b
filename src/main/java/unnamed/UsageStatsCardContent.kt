/*
 * Draws the usage-permission card: a title row holding a switch, or a small spinner in its place
 * while the loader flag is set, above a description. Flipping the switch marks it checked and asks
 * the controller for the permission status. If the permission is already held, onGrant runs at
 * once; otherwise the controller's grant call is made, the loader is raised and the status is
 * checked again half a second later. The checked and loader states are shared with
 * UsageStatsCardEffect, which resets them from the status it reads on resume.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tyrads.sdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The caller owns checked and usagePermissionsLoader; this class and the lifecycle effect both
 * write them, so both see the same values.
 */
class UsageStatsCardContent(
    private val modifier: Modifier,
    private val checked: MutableState<Boolean>,
    private val usageStatsController: AcmoUsageStatsController,
    private val usagePermissionsLoader: MutableState<Boolean>,
    private val onGrant: () -> Unit
) {
    // Content of the usage stats card: title with a permission switch and a description.
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The height is applied before the padding, so the 176 dp includes the 10 dp top and
        // bottom padding, leaving 156 dp for the title row and description.
        Column(
            modifier = modifier
                .height(176.dp)
                .padding(
                    horizontal = 38.dp,
                    vertical = 10.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Weight 1 gives the title all the row width left after the fixed 36 dp switch
                // box, so a long title wraps instead of pushing the switch out.
                Text(
                    text = stringResource(R.string.usage_permissions_permit_title),
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    style = TextStyle(
                        fontSize = 16.sp
                    )
                )
                Box(
                    modifier = Modifier.size(
                        width = 36.dp,
                        height = 48.dp
                    ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The spinner replaces the switch while a request is pending; only the
                    // lifecycle effect sets the loader back to false.
                    when {
                        usagePermissionsLoader.value -> {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .size(16.dp)
                                    .align(Alignment.Center)
                            )
                        }

                        else -> {
                            // onCheckedChange ignores the new value: any flip, on or off, sets
                            // checked to true before the status check.
                            Switch(
                                checked = checked.value,
                                onCheckedChange = {
                                    checked.value = true
                                    var permissionStatus = usageStatsController.checkUsagePermission()
                                    if (!permissionStatus) {
                                        // The grant call runs before the loader is raised, and the
                                        // spinner then stays until the effect clears it on a later
                                        // resume.
                                        usageStatsController.grantUsagePermission()
                                        usagePermissionsLoader.value = true
                                        // If the permission reads as held 500 ms later, onGrant
                                        // runs without waiting for a resume; if not, nothing more
                                        // happens here and the spinner stays up.
                                        CoroutineScope(Dispatchers.Main).launch {
                                            delay(500)
                                            permissionStatus = usageStatsController.checkUsagePermission()
                                            if (permissionStatus) onGrant()
                                        }
                                    } else {
                                        // Already held: onGrant runs at once and no loader is
                                        // shown.
                                        onGrant()
                                    }
                                },
                                colors = SwitchDefaults.colors(
                                    checkedThumbColor = Color.Green,
                                    checkedTrackColor = Color.Black.copy(alpha = 0.12f),
                                    checkedBorderColor = Color.Transparent,
                                    uncheckedThumbColor = Color.White,
                                    uncheckedTrackColor = Color.Black.copy(alpha = 0.12f),
                                    uncheckedBorderColor = Color.Transparent,
                                )
                            )
                        }
                    }
                }
            }
            // The description sits below the title row, 8 dp under it.
            Text(
                text = stringResource(R.string.usage_permissions_description),
                modifier = Modifier.padding(top = 8.dp),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light
            )
        }
    }

}
