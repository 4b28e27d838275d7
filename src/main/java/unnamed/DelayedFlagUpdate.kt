/*
 * Runs as a coroutine block that updates a Compose flag in one of three ways chosen by the
 * constructor used. The flag, enabled constructor clears the flag to null if it is set. The
 * single-argument constructor waits two seconds and then sets it to true. The enabled, flag
 * constructor sets it to true only when enabled is true.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedFlagUpdate private constructor(
    private val tag: Byte,
    private val flag: MutableState<Any?>,
    private var enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    constructor(flag: MutableState<Any?>, enabled: Boolean) : this(2, flag, enabled)

    constructor(flag: MutableState<Any?>) : this(1, flag, false)

    constructor(enabled: Boolean, flag: MutableState<Any?>) : this(0, flag, enabled)

    override suspend fun invoke(scope: CoroutineScope) {
        when (tag.toInt()) {
            0 -> {
                if (enabled) {
                    flag.value = true
                }
            }
            1 -> {
                delay(2000L)
                flag.value = true
            }
            else -> {
                // Checks first so that a flag that is already null is not written again.
                if (flag.value != null) {
                    flag.value = null
                }
            }
        }
    }

}
