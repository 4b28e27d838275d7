/*
 * Pointer events become packed deltas in shouldShow and go into an unbounded channel. The
 * coroutine started by startCollecting takes each delta, merges in whatever else is waiting and
 * samples both axes. It then calls scrollBy inside runGuarded and hands the packed velocity to
 * action. Until startCollecting runs, deltas only accumulate in the channel.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

// Queues scroll deltas taken from pointer events and applies them while tracking their velocity.
class GestureTracker(
    _appCtx: ScrollDispatcher,
    _drawMatrix: TrackerConfig,
    _lastRequestedSize: Timeline2
) : BusyGuardedTask(_appCtx, _drawMatrix, _lastRequestedSize) {

    /**
     * Set by the first startCollecting call; while it is non-null, later calls launch nothing.
     */
    var job: Job? = null

    val events: Channel<ScrollDelta> = Channel(Channel.UNLIMITED)

    /**
     * A burst of waiting deltas reaches target as a single scrollBy call.
     */
    suspend fun process(target: ScrollDispatcher, delta: ScrollDelta) {
        val tracker = lock
        var pending = delta

        // The packed value holds x in the high 32 bits and y in the low 32 bits.
        (tracker.xTracker as AxisVelocityTracker).addDataPoint(delta.timeMillis, Float.fromBits((delta.value shr 32).toInt()))
        (tracker.yTracker as AxisVelocityTracker).addDataPoint(delta.timeMillis, Float.fromBits((delta.value and 0xffffffffL).toInt()))

        // Merging first means the whole burst adds one sample per axis, taken from the merged
        // delta.
        val queued = mergeAll(events)

        if (queued != null) {
            (tracker.xTracker as AxisVelocityTracker).addDataPoint(queued.timeMillis, Float.fromBits((queued.value shr 32).toInt()))
            (tracker.yTracker as AxisVelocityTracker).addDataPoint(queued.timeMillis, Float.fromBits((queued.value and 0xffffffffL).toInt()))
            pending = pending.merge(queued)
        }

        runGuarded { target.scrollBy(pending) }

        val velocity = VelocityPacking.pack(
            (tracker.xTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
            (tracker.yTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE)
        )

        this.action.invoke(PackedVelocity(velocity))
    }

    /**
     * Queues the first change's historical samples and then the current one, each with x and y
     * negated. A sample is queued only if its adjusted axis value is non-zero, except for type 12
     * events, which are always queued and flagged to apply immediately. Returns true if any send
     * succeeded or isRunning is set.
     */
    fun shouldShow(event: PointerInputEvent): Boolean {
        val change = event.changes.firstOrNull() as PointerChange?
        var consumed = false

        if (change != null) {
            change.historical().forEach { historical ->
                val scrollDelta = (historical as HistoricalPointerChange).scrollDelta xor NEGATE_MASK
                if (dispatcher.adjustDirection(dispatcher.axisValue(scrollDelta)) != 0f) {
                    // The send is evaluated first, so it still runs when consumed is already true.
                    consumed = !events.trySend(ScrollDelta(scrollDelta, historical.uptimeMillis, false)).isFailure || consumed
                }
            }

            val scrollDelta = change.scrollDelta xor NEGATE_MASK
            val applyImmediately = event.type == 12
            if (dispatcher.adjustDirection(dispatcher.axisValue(scrollDelta)) != 0f || applyImmediately) {
                consumed = !events.trySend(ScrollDelta(scrollDelta, change.uptimeMillis, applyImmediately)).isFailure || consumed
            }
        }

        return consumed || isRunning
    }

    fun onEvent(
        event: PointerInputEvent,
        pass: PointerPass,
        bounds: Long
    ) {
        when (event.type) {
            10, 11, 12 -> {
                if (event.changes.any { (it as PointerChange).isConsumed() }) return

                // While running, the Initial pass dispatches no matter what shouldShow returns.
                // When idle, the Main pass dispatches only if something was queued, because &&
                // skips shouldShow while running.
                if (pass == PointerPass.Initial && isRunning) {
                    shouldShow(event)

                    dispatchAll(event)
                }

                if (pass == PointerPass.Main && !isRunning && shouldShow(event)) {
                    dispatchAll(event)
                }
            }
        }
    }

    /**
     * The loop has no exit of its own; it ends when the scope or job is cancelled or when receive
     * throws.
     */
    fun startCollecting(x: CoroutineScope) {
        if (job == null) {
            job = x.launch {
                while (true) {
                    process(dispatcher, events.receive())
                }
            }
        }
    }

    companion object {
        // Sign bits of both packed float halves; xor with it negates x and y.
        private const val NEGATE_MASK = Long.MIN_VALUE or 0x80000000L

        @JvmStatic
        fun mergeAll(channel: Channel<ScrollDelta>): ScrollDelta? {
            val receiveNext = { channel.tryReceive().getOrNull() }
            val pending = iterator {
                while (true) {
                    yield(receiveNext() ?: break)
                }
            }

            var merged: ScrollDelta? = null
            while (pending.hasNext()) {
                var delta = pending.next()
                if (merged != null) {
                    delta = merged.merge(delta)
                }
                merged = delta
            }
            return merged
        }
    }
}
