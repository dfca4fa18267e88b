/*
 * Function value whose every invocation forwards to the wrapped dismiss callback.
 */
package unnamed

class DismissRequestAction(
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismissRequest.invoke()
    }
}
