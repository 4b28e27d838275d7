/*
 * Runs one of several suspending jobs, picked by the type code, against the object given at
 * construction. The argument passed to invoke is used only by the ticking job, which must receive
 * a flow collector. Most branches return Unit, some return a loaded id or a play result, and two
 * loop until cancelled.
 */
package unnamed

import android.widget.Magnifier
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Suspending job selected by [type] and run against [obj]. */
class SuspendTask(
    val type: Byte,
    val obj: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Any type code outside 0 to 7 takes the recent-items branch, and obj must be of the class
     * each branch casts to, or the cast throws.
     */
    override suspend fun invoke(input: Any?): Any? {
        when (type.toInt()) {
            0 -> {
                val self = obj as SortingUtils
                // Waits for the first non-null emission; a flow that completes without one returns
                // null.
                val items = self.itemsFlow().firstOrNull { it != null } ?: return null
                // Reversing and then taking three picks the last three items, newest position
                // first: for [a, b, c, d] it loads [d, c, b] and returns the id of the first
                // loaded result.
                return self.loadItems(items.reversed().take(3))?.firstOrNull()?.id
            }

            1 -> {
                val self = obj as TextInputSession
                val state = self.textState
                // The snapshot is read only after readiness, so the listener gets the text and
                // selection as they stand then.
                self.awaitReady()
                self.listener?.onTextChanged(
                    state.snapshot().text,
                    state.snapshot().selection,
                )
            }

            2 -> {
                val self = obj as Refresher
                (self as RefresherImpl).prepare()
                self.refresh()
            }

            3 -> {
                val self = obj as MagnifierNode
                // Refresh the magnifier on the next frame after every update request.
                while (true) {
                    self.updateRequests?.receive()
                    if (self.magnifierHandle != null) {
                        // Suspends until the next frame, so the magnifier update follows that
                        // frame.
                        withFrameNanos { }
                        self.magnifierHandle?.let { (it.magnifier as Magnifier).update() }
                    }
                }
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = input as FlowCollector<Unit>
                // Ticks once per second.
                while (true) {
                    // Emits at once, then once a second, until the collecting coroutine is
                    // cancelled.
                    collector.emit(Unit)
                    delay(1000L)
                }
            }

            5 -> {
                val self = obj as ScreenViewModel
                // Only the first emitted list is checked; a non-empty one ends the job without
                // sending the event.
                if (self.itemsSource.map { it.toList() }.first().isNotEmpty()) {
                    return Unit
                }
                self.readiness.first { it }
                // The flag keeps ReadyEvent from being reduced more than once on the same view
                // model.
                if (!self.eventSent) {
                    self.eventSent = true
                    self.reduce(
                        self.uiState,
                        ReadyEvent,
                    )
                }
            }

            6 -> {
                val self = obj as RecommendationsUseCase
                self.session.refresh()
                // An empty id list throws AppException with code 2 instead of playing.
                val id = self.loadRecommendationIds().firstOrNull()
                    ?: throw AppException(
                        "No recommendations are available yet.",
                        2,
                    )
                return self.player.play(
                    id,
                    true,
                    "playRecommendations",
                )
            }

            7 -> {
                val self = obj as PointerInputNode
                with(self.pointerInputEventHandler) { self.invoke() }
            }

            else -> {
                val self = obj as RecentItemsViewModel

                if ((self.player as PlayerController).playbackState.first().currentItem != null) {
                    return Unit
                }
                // Loading that takes over two seconds or yields null ends the job quietly.
                val entries = withTimeoutOrNull(2000L) { self.loadRecentEntries() } ?: return Unit

                // Up to three entries from the last 24 hours.
                val recent = entries.filter { entry ->
                    Clock.System.now().minus(entry.timestamp) <= 24.toDuration(DurationUnit.HOURS)
                }.sortedWith(
                    compareByDescending { it.timestamp },
                )
                    .take(3)
                    .takeIf { recent ->
                        recent.isNotEmpty()
                    } ?: return Unit

                // For entries 1, 30, 5 and 2 hours old, the 30-hour one is dropped and the ids are
                // requested newest first: 1, 2, 5 hours old.
                val res = (self.repository as SortingUtils).itemsFor(
                    recent.map { it.id },
                    FetchMode.DEFAULT,
                ).first()

                // A null or empty result leaves the recent items and flag untouched.
                if (res != null && res.isNotEmpty()) {
                    self.recentItems = res
                    self.showRecent.post(true)
                }
            }
        }

        return Unit
    }
}
