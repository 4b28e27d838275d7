// Stand-ins for internals of the Amplitude Session Replay SDK (com.amplitude:session-replay-android,
// which no registry here serves), under names given from their use in the project's SessionReplay:
// its logger, background scope and thread, node ids, properties builder, memory state and log
// messages.
package unnamed

import com.amplitude.android.sessionreplay.SessionReplay
import com.amplitude.common.Logger
import com.amplitude.common.Logger.LogMode
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The replay's logger: builds each message only when its level is logged. */
class SessionReplayLogger(@JvmField val logger: Logger?) {
    fun isEnabled(level: LogMode): Boolean = logger != null && logger.logMode <= level

    fun debug(message: () -> String) {
        if (isEnabled(LogMode.DEBUG)) logger?.debug(message())
    }

    fun info(message: () -> String) {
        if (isEnabled(LogMode.INFO)) logger?.info(message())
    }

    fun warn(message: () -> String) {
        if (isEnabled(LogMode.WARN)) logger?.warn(message())
    }

    fun error(t: Throwable, message: () -> String) {
        if (isEnabled(LogMode.ERROR)) logger?.error(message() + "\n" + t.stackTraceToString())
    }

    fun debug(message: String) = debug { message }

    fun warn(message: String) = warn { message }
}

object BackgroundExecutor {
    /** One daemon thread, so a replay left running never keeps the process alive. */
    fun create(): ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { task ->
        Thread(task, "SessionReplayBackground").apply { isDaemon = true }
    }
}

/** Ids of the nodes of a recording; 0 to 2 are the document, style and root. */
object NodeIds {
    private val nextId = AtomicInteger(100)

    fun next(): Int = nextId.incrementAndGet()
}

/** Builds a map of properties. */
class MapBuilder {
    private val map = LinkedHashMap<String, Any>()

    fun put(key: String, value: Any) {
        map[key] = value
    }

    fun build(): Map<String, Any> = map.toMap()
}

/** The replay's own scope: a supervisor job on the default dispatcher and a single IO scope. */
class SessionReplayDispatchers {
    @JvmField
    val io: CoroutineContext = Dispatchers.IO

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun launch(block: suspend (CoroutineScope) -> Unit): Job = scope.launch(io) { block(this) }
}

/** Memory state of the device. */
enum class MemoryStatus { OK, LOW, UNKNOWN }

/** Messages about the replay's state, by kind. */
class NotRecordingMessage(private val replay: SessionReplay, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        0 -> "Not recording: low memory mode"
        1 -> "Not recording: capture is disabled by config"
        2 -> "Not recording: opted out"
        3 -> "Not recording: session ${replay.sessionId} is not sampled"
        else -> "Not recording: not started"
    }
}

class FailureMessage(private val kind: Int, private val t: Throwable) : () -> String {
    override fun invoke(): String = when (kind) {
        2 -> "Failed to upload replay events: ${t.message}"
        3 -> "Failed to attach listeners: ${t.message}"
        else -> "Failed to process snapshot: ${t.message}"
    }
}

class SnapshotTimingMessage(private val ms: Long, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        1 -> "Captured snapshot in $ms ms"
        2 -> "Processing snapshot $ms ms after capture"
        else -> "Dropped a stale snapshot, $ms ms after capture"
    }
}

class AttachMessage(private val kind: Int, private val view: android.view.View) : () -> String {
    override fun invoke(): String =
        (if (kind == 0) "Attaching to " else "Detaching from ") + view.javaClass.simpleName
}

class DurationMessage(private val value: Any?, private val ms: Long, private val kind: Int) : () -> String {
    override fun invoke(): String =
        if (kind == 1) "View $value: $ms ms on average"
        else "Snapshot failed after $ms ms: ${(value as? Result<*>)?.exceptionOrNull()?.message}"
}

class HierarchyMessage(private val tree: String, private val kind: Int) : () -> String {
    override fun invoke(): String = (if (kind == 4) "Node hierarchy:\n" else "View hierarchy:\n") + tree
}

class MetaEventMessage(private val kind: Int, private val replay: SessionReplay, private val event: Any) : () -> String {
    override fun invoke(): String = "Meta event for session ${replay.sessionId}: ${replay.eventToJson(event as BaseReplayEvent)}"
}

object LeavingLowMemoryMessage : () -> String {
    override fun invoke(): String = "Leaving low memory mode"
}

object EnteringLowMemoryMessage : () -> String {
    override fun invoke(): String = "Entering low memory mode"
}

object InvalidSessionIdMessage : () -> String {
    override fun invoke(): String = "Not recording: the session id is not valid"
}

object FullSnapshotMessage : () -> String {
    override fun invoke(): String = "Full snapshot"
}

object IncrementalSnapshotMessage : () -> String {
    override fun invoke(): String = "Incremental snapshot"
}

object NoChangeMessage : () -> String {
    override fun invoke(): String = "No change since the last snapshot"
}

object SlowestViewsMessage : () -> String {
    override fun invoke(): String = "Slowest views:"
}
