/*
 * Picks one of many small operations by the type byte and runs it on the argument. Each case first
 * casts the argument to the type it expects, so a mismatched argument throws ClassCastException.
 * Cases read a property, clear a Presenter flag, configure a TypeBuilder, advance, reset or hide a
 * ToRepeatItem, format a byte as hex, or rebuild code and kind values from saved lists. Several
 * cases build further instances with other type values and pass them as callbacks, so one case
 * hands off to another, for example 4 to 9 and 15 to 19.
 */
package unnamed

/**
 * Values 0 through 28 have their own cases; any other value falls to the KindValue branch.
 */
public final class DispatchFunction5(val type: Byte) :
    Function1<Any?, Any?> {

    constructor(owner: FactoryOwner) : this(22)

    public override fun invoke(o: Any?): Any? {
        when (type.toInt()) {
            0 -> {
                o as NamedEntry
                return o.move
            }
            1 -> {
                o as DelayMillisHolder
                return Unit
            }
            2 -> {
                val book: Book = o as Book
                return book.value
            }
            3 -> {
                // Returns the payload of the first entry whose state is REFRESH, or null if no
                // entry matches.
                val matching = (o as StateHistory)
                    .entries
                    .firstOrNull { it ->
                        it.state == RefreshState.REFRESH
                    }
                return matching?.payload
            }
            4 -> {
                // Cases 4 and 5 differ only in their callback, 9 or 7, and both of those clear the
                // Presenter's primary flag.
                TypeBuilder.gestureContextLimiter(
                    o as TypeBuilder,
                    false,
                    true,
                    DispatchFunction5(9),
                    251
                )
                return Unit
            }
            5 -> {
                TypeBuilder.gestureContextLimiter(
                    o as TypeBuilder,
                    false,
                    true,
                    DispatchFunction5(7),
                    251
                )
                return Unit
            }
            6 -> {
                // Swaps the two booleans relative to cases 4 and 5 and passes 253; case 17 does
                // the same with 252 and callback 18.
                TypeBuilder.gestureContextLimiter(
                    o as TypeBuilder,
                    true,
                    false,
                    DispatchFunction5(8),
                    253
                )
                return Unit
            }
            7,
            8,
            9 -> {
                val nodeRef = o as Presenter
                nodeRef.setPrimaryFlag(false)
                return Unit
            }
            10 -> {
                val summaryItem = o as SummaryItem
                return summaryItem.reviewItem()
            }
            // Moves to the next repeat step. The interval for progress + 1 is split into whole
            // seconds and leftover nanoseconds and added to the current time; when no interval is
            // found it falls back to 0L, so the target stays at now.
            11 -> {
                val cVar = o as ToRepeatItem
                val now = ClockProvider.system.now()
                val step = cVar.progress + 1
                val next = RepeatSchedule.intervals[step] as Interval?
                val interval = next?.rawValue ?: 0L
                val delay = Interval.toLong(interval, TimeUnitKind.SECONDS)
                val extra = Interval.nanosecondsComponent(interval)
                var target = now
                if (delay != 0L || extra != 0) {
                    val z = now.epochSeconds
                    // An overflow shows as z and delay sharing a sign while z2 has the other sign;
                    // for example, z near Long.MAX_VALUE plus a positive delay wraps to a negative
                    // value.
                    val z2 = z + delay
                    // Clamp to the outermost timestamp when the seconds overflow
                    target = if ((z xor z2) < 0L && (delay xor z) >= 0L) {
                        if (interval > 0L) Timestamp.MAX else Timestamp.MIN
                    } else {
                        TimestampFactory.fromEpochSeconds(
                            z2,
                            now.nanos + extra
                        )
                    }
                }
                return cVar.copy(
                    repeatTime = target,
                    progress = step
                )
            }
            // Restarts the schedule from step 0 at the current time.
            12 -> {
                val cVar = o as ToRepeatItem
                return cVar.copy(
                    repeatTime = ClockProvider.system.now(),
                    progress = 0
                )
            }
            13 -> {
                val cVar = o as ToRepeatItem
                return cVar.copy(
                    hidden = true
                )
            }
            14 -> {
                o as KeyedItem
                return GroupNavigator.resolve(
                    o.key
                )
            }
            // Cases 15 and 16 pass callbacks 19 and 20, which both clear the Presenter's secondary
            // flag.
            15 -> {
                (o as TypeBuilder).configureAt(1, DispatchFunction5(19))
                return Unit
            }
            16 -> {
                (o as TypeBuilder).configureAt(1, DispatchFunction5(20))
                return Unit
            }
            17 -> {
                TypeBuilder.gestureContextLimiter(
                    o as TypeBuilder,
                    true,
                    false,
                    DispatchFunction5(18),
                    252
                )
                return Unit
            }
            18 -> {
                val nodeRef = o as Presenter
                nodeRef.setPrimaryFlag(false)
                return Unit
            }
            19,
            20 -> {
                val lifecycleRef = o as Presenter
                lifecycleRef.setSecondaryFlag(false)
                return Unit
            }
            // Java's %02x adds 256 to a negative Byte, so -1 gives "ff" and 10 gives "0a".
            21 -> {
                return String.format(
                    "%02x",
                    o as Byte
                )
            }
            22 -> {
                o as CreationInput
                TODO()
            }
            23 -> {
                return String.format(
                    "%02x",
                    o as Byte
                )
            }
            24 -> {
                val echo = o as ItemModel
                return echo.state.value
            }
            25 -> {
                // Element 0 must be a non-null Boolean and element 1 the saved code, which is
                // restored through codeSaver unless it is null or false; a null or false code
                // leaves center null, so the !! throws.
                val sharedAux = o as List<*>

                val rawArg1 = (sharedAux[0] as Boolean?)!!
                val bias = sharedAux[1]

                val craftedEnd = Savers.codeSaver
                var center: CodeValue? = null
                if (bias != false && bias != null) {
                    center = (craftedEnd.restore as Function1<Any?, Any?>).invoke(bias) as CodeValue?
                }

                return CodeState(
                    center!!.raw,
                    rawArg1
                )
            }
            26 -> {
                return CodeValue(o as Int)
            }
            27 -> {
                return LevelValue(o as Int)
            }
            28 -> {
                // Same shape as case 25 with the positions swapped: element 0 is the saved kind,
                // restored through kindSaver, and element 1 is the Boolean.
                val aux = o as List<*>
                val data = aux[0]
                val argument = Savers.kindSaver

                val echo: KindValue? = if (data == false || data == null) {
                    null
                } else {
                    (argument.restore as Function1<Any?, Any?>).invoke(data) as KindValue?
                }

                val center = echo!!.raw
                val bool = (aux[1] as Boolean?)!!

                return KindState(
                    center,
                    bool
                )
            }
            else -> {
                // Any unmatched type, including negative bytes, wraps the Int argument in a
                // KindValue.
                return KindValue(o as Int)
            }
        }
    }
}
