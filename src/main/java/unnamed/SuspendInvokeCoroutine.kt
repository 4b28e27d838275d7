/*
 * Suspending callable that runs execute() on the held StateFlow2.
 */
package unnamed

class SuspendInvokeCoroutine(private val scope: StateFlow2, private val kind: Byte) {

    suspend operator fun invoke() {
        scope.execute()
    }
}
