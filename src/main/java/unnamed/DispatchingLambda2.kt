/*
 * Packs three unrelated callbacks into one class. Each constructor sets kind and fills the shared
 * fields first, second and flag. invoke casts those fields back according to kind. The argument
 * passed to invoke has a different type per kind: a LibraryState, a SemanticsPropertyReceiver, or
 * an AFLoggerBase. A mismatched argument fails with a ClassCastException.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.pageDown
import androidx.compose.ui.semantics.pageLeft
import androidx.compose.ui.semantics.pageRight
import androidx.compose.ui.semantics.pageUp
import com.appsflyer.AFLogger
import com.appsflyer.sdk_base.logger.AFLoggerBase
import com.appsflyer.sdk_base.logger.LogTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Single-argument function that does one of three jobs, picked by [kind]:
 * 0 reconciles the current video of a [LibraryState], 1 installs paging
 * accessibility actions, 2 forwards a log call to [AFLogger].
 */
class DispatchingLambda2 : (Any?) -> Any? {
    val kind: Byte
    /**
     * The meaning of first and second depends on kind: controller and filter, paging state and
     * scope, or tag and message.
     */
    val first: Any?
    val second: Any?
    val flag: Boolean

    constructor(controller: PlayerController, flag: Boolean, requested: LibraryFilter?) {
        kind = 0
        first = controller
        this.flag = flag
        second = requested
    }

    constructor(tag: LogTag, message: String, flag: Boolean) {
        kind = 2
        first = tag
        second = message
        this.flag = flag
    }

    constructor(flag: Boolean, pagingState: PagingState, scope: CoroutineScope) {
        kind = 1
        this.flag = flag
        first = pagingState
        second = scope
    }

    override fun invoke(value: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val controller = first as PlayerController
                val requested = second as LibraryFilter?
                val state = value as LibraryState
                val series = state.series
                // With no requested filter, the id is compared with null, so it matches only a
                // video whose id is null.
                val target = series.videos.firstOrNull { it.id == requested?.videoId }

                // When no video matches and nothing is pending, the state falls back to the series
                // default video and clears the filtered parts and the selection. A pending video
                // is instead handed to controller.loadProgress.
                if (target == null) {
                    val pending = state.pendingVideo
                    if (pending == null) {
                        state.copy(
                            currentVideo = series.defaultVideo,
                            filteredParts = emptyList(),
                            selected = null,
                        )
                    } else {
                        controller.loadProgress(state, pending)
                    }
                } else {
                    if (!target.hasAnswers) {
                        val seriesId = series.seriesId
                        val episodeId = series.episodeId
                        // Answers are fetched in the background only when both ids are known. The
                        // returned state does not wait for them.
                        if (seriesId != null && episodeId != null) {
                            controller.scope.launch { controller.fetchAnswers(seriesId, episodeId, state) }
                        }
                    }
                    val filteredParts = state.filteredParts
                    // For example, parts [a, b] and filtered [b, c] with flag set give [a, b, c],
                    // because distinct keeps the first occurrence in order.
                    state.copy(
                        currentVideo = target,
                        // Merges all parts into the filtered ones without duplicates when requested
                        filteredParts = if (flag) (state.parts + filteredParts).distinct() else filteredParts,
                    )
                }
            }
            1 -> {
                val pagingState = first as PagingState
                val scope = second as CoroutineScope
                val receiver = value as SemanticsPropertyReceiver
                // flag selects vertical page actions (up/down) over horizontal ones (left/right).
                // Each action launches the scroll and returns true at once, so it reports the
                // action as handled before scrolling finishes.
                if (flag) {
                    receiver.pageUp { scope.launch { pagingState.scrollToPrevious() }; true }
                    receiver.pageDown { scope.launch { pagingState.scrollToNext() }; true }
                } else {
                    receiver.pageLeft { scope.launch { pagingState.scrollToPrevious() }; true }
                    receiver.pageRight { scope.launch { pagingState.scrollToNext() }; true }
                }
                Unit
            }
            else -> AFLogger.j(first as LogTag, second as String, flag, value as AFLoggerBase)
        }
    }
}
