/*
 * Maps an argument to a result according to a one-byte kind chosen at construction, so one class
 * serves as many small lambdas. Several kinds build nested instances of itself: the toggle kinds
 * pass 5, 6, 7 or 16, which clear a selection, and the group kinds pass 17 or 18, which clear
 * expansion. Each branch first casts the argument to the type it expects, so an instance must only
 * ever be invoked with that kind's argument type, or the cast fails.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.time.Duration
import kotlinx.datetime.Clock

public class SwitchFunction(@JvmField val kind: Byte) : Function1<Any?, Any?> {

    /**
     * The host argument is ignored. Instances made this way use kind 20, which throws
     * StubCallException on every call.
     */
    constructor(host: StubHost) : this(20.toByte())

    override operator fun invoke(arg: Any?): Any? {
        when (kind) {
            0.toByte() -> {
                arg as ValueHolder
                return arg.value
            }

            1.toByte() -> {
                arg as LoadStates
                // Only the first entry whose type is REFRESH counts, and the result is null when
                // there is none.
                val refreshEntry = arg.entries.find { it.type == LoadKind.REFRESH }
                return refreshEntry?.state
            }

            2.toByte() -> {
                arg as OptionsBuilder
                OptionsBuilder.toggle(
                    arg,
                    false,
                    true,
                    SwitchFunction(7.toByte()),
                    251
                )
                return Unit
            }

            3.toByte() -> {
                arg as OptionsBuilder
                OptionsBuilder.toggle(
                    arg,
                    false,
                    true,
                    SwitchFunction(5.toByte()),
                    251
                )
                return Unit
            }

            4.toByte() -> {
                arg as OptionsBuilder
                OptionsBuilder.toggle(
                    arg,
                    true,
                    false,
                    SwitchFunction(6.toByte()),
                    253
                )
                return Unit
            }

            5.toByte(), 6.toByte(), 7.toByte() -> {
                arg as OptionScope
                arg.setSelected(false)
                return Unit
            }

            8.toByte() -> {
                arg as Resolvable
                return arg.resolve()
            }

            9.toByte() -> {
                arg as RetryState
                val currentInstant = Clock.System.now()

                val index = arg.attempt
                // The delay for the next attempt is read at attempt + 1, and a missing one falls
                // back to zero. For example, attempt 2 schedules now plus delays[3] and stores
                // attempt 3.
                val delay = RetrySchedule.delays[index + 1] as Duration?

                val nextAttemptAt = currentInstant + (delay ?: Duration.ZERO)
                return RetryState.copyWith(arg, nextAttemptAt, index + 1, false, 57)
            }

            10.toByte() -> {
                arg as RetryState
                // Restarts from attempt 0 with the current instant as the next attempt time.
                return RetryState.copyWith(
                    arg,
                    Clock.System.now(),
                    0,
                    false,
                    57
                )
            }

            11.toByte() -> {
                arg as RetryState
                // Clears the scheduled time and resets the attempt count while setting the flag to
                // true.
                return RetryState.copyWith(
                    arg,
                    null,
                    0,
                    true,
                    55
                )
            }

            12.toByte() -> {
                arg as TextValue
                TextDefaults.DEFAULT
                return TextFormatter.format(arg.raw)
            }

            13.toByte() -> {
                arg as OptionsBuilder
                arg.group(1, SwitchFunction(17.toByte()))
                return Unit
            }

            14.toByte() -> {
                arg as OptionsBuilder
                arg.group(1, SwitchFunction(18.toByte()))
                return Unit
            }

            15.toByte() -> {
                arg as OptionsBuilder
                OptionsBuilder.toggle(
                    arg,
                    true,
                    false,
                    SwitchFunction(16.toByte()),
                    252
                )
                return Unit
            }

            16.toByte() -> {
                arg as OptionScope
                arg.setSelected(false)
                return Unit
            }

            17.toByte() -> {
                arg as OptionScope
                arg.setExpanded(false)
                return Unit
            }

            18.toByte() -> {
                arg as OptionScope
                arg.setExpanded(false)
                return Unit
            }

            19.toByte() -> {
                arg as Byte
                val str = "%02x"
                // Formats the byte as two lowercase hex digits with a leading zero. For example,
                // 10 gives "0a", and -5 gives "fb" because the byte is formatted unsigned.
                return String.format(str, arg)

            }

            20.toByte() -> {
                arg as StubRequest
                throw StubCallException()
            }

            21.toByte() -> {
                arg as ItemWrapper
                return arg.item.id
            }

            22.toByte() -> {
                arg as List<*>

                // The list holds the flag first and the saved index second. A saved value of false
                // or null reaches the !! below and throws.
                val flag = arg[0] as Boolean
                val saved = arg[1]
                val index = if (saved != false && saved != null) {
                    (ValueSavers.INDEX.restore as (Any?) -> Any?)(saved) as IndexValue
                } else {
                    null
                }

                val toggle = IndexedToggle(
                    index!!.value,
                    flag
                )
                return toggle
            }

            23.toByte() -> {
                return IndexValue(arg as Int)
            }

            24.toByte() -> return CountValue(arg as Int)
            25.toByte() -> {
                arg as List<*>

                // The order here is the reverse of kind 22: the saved level comes first and the
                // flag second.
                val saved = arg[0]
                val level = if (saved == false || saved == null) {
                    null
                } else {
                    (ValueSavers.LEVEL.restore as (Any?) -> Any?)(saved) as LevelValue
                }

                val levelFinal = level!!.value

                val flag = arg[1] as Boolean

                val levelToggle = LevelToggle(levelFinal, flag)
                return levelToggle
            }

            26.toByte() -> return LevelValue(arg as Int)
            27.toByte() -> return (arg as RangeState).current
            28.toByte() -> {
                arg as RangeState
                val current = arg.bounds
                // The span is end minus start. For example, bounds 3 to 10 give 7.
                return current.end - current.start
            }

            else -> return PositionValue(arg as Int)
        }
    }
}
