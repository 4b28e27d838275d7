/*
 * Packs four small actions behind one (Any?) -> Any callback and picks one by mode on each invoke.
 * Each branch casts target and arg to the types it needs, so a mode paired with the wrong objects
 * fails with a ClassCastException. Branch 1 returns a Boolean and the other branches return Unit.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlin.Unit

/** Single-argument callback; [mode] selects which action runs with [factor] and [target]. */
class ActionCallback(
    val factor: Float,
    val target: Any,
    val mode: Byte,
) : (Any?) -> Any {

    /**
     * Takes the same three values in a different order and passes them on unchanged.
     */
    constructor(target: Any, factor: Float, mode: Byte) : this(factor, target, mode)

    override fun invoke(arg: Any?): Any {
        // Any mode other than 0, 1 or 2 falls through to the size-based branch.
        return when (mode.toInt()) {
            0 -> {
                val connector = target as BookPlaybackConnector
                val control = arg as ValueControl
                connector.origin.screen = "player_screen"
                control.setValue(factor)
                Unit
            }

            1 -> {
                val flag = target as WaitingFlag
                val reader = arg as PlaybackReader
                // Both conditions must hold together: the status must be waiting, and a non-null
                // position must have reached factor.
                val waiting = reader.status() == "waiting"
                val position = reader.position()
                val reached = if (position == null) {
                    false
                } else {
                    MathUtils.reached(reader.position()!!, factor)
                }
                // Once set, the flag stays set; the callback reports whether it is still clear.
                val result = flag.value || (waiting && reached)
                flag.value = result
                // Returns true while the flag is still clear. For example, with the flag clear,
                // status waiting and the target reached, the flag becomes set and the call returns
                // false.
                !result
            }

            2 -> {
                val preferences = target as AppPreferences
                val repository = arg as ProgressRepository
                repository.put(preferences.key, factor)
                Unit
            }

            else -> {
                val state = target as Animatable<Float, AnimationVector1D>
                val size = arg as SizeSnapshot
                size.update()
                // The width is stored as float bits in the upper 32 bits of the packed size.
                val count = RangeFactory.clamp(
                    (Float.fromBits((size.packedSize shr 32).toInt()) / factor).toInt() + 1,
                    1,
                    5,
                )
                val chipSize = ChipSize
                (state as IntStateHolder).setInt(count)
                Unit
            }
        }
    }
}
