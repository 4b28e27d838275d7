/*
 * Suspend extension helpers for view models: session identity setup, a delayed refresh, a one-time
 * first-session stage and loading recently opened books. Each one casts a property to a concrete
 * type before using it, so any other implementation throws ClassCastException.
 */
package unnamed

import android.os.Build
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Clock

suspend fun LaunchViewModel.setupSessionIdentity() {
    (messageSource as AccessRepository2).apply {
        // The key is the device SDK level as a string.
        fetchAccessByKey(Build.VERSION.SDK_INT.toString())
        fetchTimeZoneInfo(TimeZone.getDefault())
    }
}

suspend fun Anchor.pollAndReset() {
    (inProgress as AtomicBoolean).let { isActive ->
        try {
            // The wait comes from the network settings and runs before every refresh.
            val pause = (settings as NetworkState).delayMillis
            delay(pause)
            refresh()
        } finally {
            // The flag is cleared whether the refresh completes or fails
            isActive.set(false)
        }
    }
}

suspend fun ViewModelBinding.runFirstSessionFlow() {
    val store = firstSessionStore
    // Marking completion before the launch makes later calls return at once.
    if ((store as SurveyTracker).isCompleted()) return
    delay(5.toDuration(DurationUnit.MINUTES))
    store.markCompleted()
    val firstSession = SessionStage.FIRST_SESSION
    val mainFlow = SessionStage.MAIN_FLOW
    launch { showStage(firstSession) }
}

suspend fun MainTabsViewModel.loadPendingMessages() {
    // Nothing loads while a book is set in playback state.
    if ((appConfig as BookPlaybackConnector).stateHolder.first().bookId != null) return
    // A history load longer than 2000 ms yields null and ends the function unchanged; otherwise
    // entries from the last 24 hours are kept, newest first, at most three.
    withTimeoutOrNull(2000L) { loadRecentHistory() }
        ?.filter {
            Clock.System.now() - it.lastOpenedAt <= 24.toDuration(DurationUnit.HOURS)
        }
        ?.sortedWith(compareByDescending { it.lastOpenedAt })
        ?.take(3)
        ?.takeIf { it.isNotEmpty() }
        ?.let { recent ->
            (contentSource as BookRepository).observeBooks(recent.map { it.bookId }).first()
                ?.takeIf { it.isNotEmpty() }
        }
        ?.let {
            // The messages are stored before the trigger is set, so observers see them.
            pendingMessages = it
            pendingMessagesTrigger.update(true)
        }
}
