package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AcmoUsageStatsDialogContent(
    private val onDismissRequest: () -> Unit
) {
    // Dialog content: the usage stats card, which dismisses the dialog once permission is granted.
    @Composable
    operator fun invoke() {
        // The card is fixed at 195.dp, which leaves room for its 176.dp-high content column.
        UsageStatsCard(onGrant = { onDismissRequest.invoke() }, modifier = Modifier.height(195.dp))
    }
}
