/*
 * Runs one of two press flows picked by kind, casting first and second to the types that flow
 * needs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SuspendTaskRunner(
    val kind: Byte,
    val first: Any?,
    val second: Any?
) {
    // Kind 0 reports press start and release on the captured scope; any other kind runs the interaction task.
    suspend fun run(pressScope: ofa, position: ka9) {
        val packedPosition = position.a
        if (kind == 0.toByte()) {
            val state = second as nu8
            val scope = first as CoroutineScope
            scope.launch { PressDownTask(state, packedPosition).run() }
            // run waits on f() here, so the release task launches only after f() returns.
            val released: Boolean = pressScope.f()
            scope.launch { PressReleaseTask(state, released).run() }
        } else {
            val source = first as mt8?
            if (source != null) {
                val target = second as d9e
                // coroutineScope holds run until the task and its children finish; a null source
                // skips the task.
                coroutineScope { PressInteractionTask(pressScope, target, packedPosition, source).run() }
            }
        }
    }
}
