/*
 * Runs as a coroutine block and executes the owner component's primary action when mode is 0,
 * otherwise its secondary action.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CoroutineTask2(
    private val owner: TaskOwner,
    private val mode: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0.toByte() -> owner.component.primaryAction.execute()
            else -> owner.component.secondaryAction.execute()
        }
    }
}
