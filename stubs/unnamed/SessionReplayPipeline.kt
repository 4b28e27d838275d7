// Stand-ins for internals of the Amplitude Session Replay SDK (com.amplitude:session-replay-android,
// which no registry here serves), under names given from their use in the project's SessionReplay:
// its JSON writers, the storage of a session's events, the pipeline that writes and uploads them,
// the upload server, the network watch and the replay's start, stop and housekeeping jobs.
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Base64
import com.amplitude.android.sessionreplay.SessionReplay
import com.amplitude.android.sessionreplay.config.ConfigManager
import com.amplitude.android.sessionreplay.config.SessionReplayConfig
import com.google.gson.FormattingStyle
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

/** A builder of another Gson from one, with its own formatting. */
class DerivedGsonBuilder(from: Gson) {
    private val builder: GsonBuilder = from.newBuilder()

    @JvmField
    var formattingStyle: FormattingStyle? = null

    fun create(): Gson = builder.apply { formattingStyle?.let { setFormattingStyle(it) } }.create()
}

/** Packs an event: its JSON, gzipped and in Base64. */
class Packer {
    private val gson = Gson()

    fun pack(event: BaseReplayEvent): String {
        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { it.write(gson.toJson(event).toByteArray()) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }
}

/** A session's events on disk, one line each, in a file per session. */
class EventStorage(private val replay: SessionReplay, context: Context, private val logger: SessionReplayLogger) {
    private val dir = File(context.filesDir, "amplitude-session-replay/" + replay.apiKey.hashCode())

    fun file(sessionId: Long) = File(dir, "$sessionId.events")

    @Synchronized
    fun write(sessionId: Long, line: String) {
        dir.mkdirs()
        file(sessionId).appendText(line + "\n")
    }

    @Synchronized
    fun read(sessionId: Long): List<String> =
        file(sessionId).takeIf { it.exists() }?.readLines()?.filter { it.isNotEmpty() } ?: emptyList()

    @Synchronized
    fun sessions(): List<Long> =
        dir.listFiles()?.mapNotNull { it.name.removeSuffix(".events").toLongOrNull() }?.sorted() ?: emptyList()

    @Synchronized
    fun delete(sessionId: Long) {
        file(sessionId).delete()
    }

    /** Deletes the oldest sessions, never the current one, while the files pass the limit. */
    @Synchronized
    fun cleanup() {
        val files = dir.listFiles()?.filter { it.name.endsWith(".events") }?.sortedBy { it.lastModified() } ?: return
        var total = files.sumOf { it.length() }
        for (f in files) {
            if (total <= replay.storageLimitBytes) break
            if (f.name == "${replay.sessionId}.events") continue
            total -= f.length()
            f.delete()
            logger.debug { "Deleted ${f.name} to stay within the storage limit" }
        }
    }

    @Synchronized
    fun saveConfig(config: SessionReplayConfig) {
        dir.mkdirs()
        File(dir, "config.json").writeText(Gson().toJson(config))
    }
}

/** Keeps uploads within the bandwidth limit, counted per day, while enabled (metered network). */
class BandwidthThrottler(private val limitBytes: Int, private val storage: EventStorage, private val logger: SessionReplayLogger) {
    @Volatile
    @JvmField
    var enabled = true

    private var day = 0L
    private var sent = 0L

    @Synchronized
    fun allow(bytes: Int): Boolean {
        if (!enabled) return true
        val today = System.currentTimeMillis() / 86_400_000L
        if (today != day) {
            day = today
            sent = 0
        }
        if (sent + bytes > limitBytes) {
            logger.warn { "Bandwidth limit of $limitBytes bytes reached" }
            return false
        }
        sent += bytes
        return true
    }
}

/** Sends a session's events to the replay server. */
class SessionReplayServer(private val logger: SessionReplayLogger) {
    /** True when the server took the events. */
    fun upload(url: String, apiKey: String, deviceId: String, sessionId: Long, events: List<String>): Boolean = try {
        val body = Gson().toJson(mapOf("version" to 1, "events" to events))
        val connection = URL("$url?device_id=$deviceId&session_id=$sessionId&type=replay").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.connectTimeout = 10000
        connection.readTimeout = 10000
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer $apiKey")
        try {
            connection.outputStream.use { it.write(body.toByteArray()) }
            connection.responseCode in 200..299
        } finally {
            connection.disconnect()
        }
    } catch (t: Throwable) {
        logger.warn { "Upload failed: ${t.message}" }
        false
    }
}

/** Writes queued events to storage and uploads them on a flush and every half minute. */
class UploadPipeline(
    private val replay: SessionReplay,
    private val storage: EventStorage,
    @JvmField val dispatchers: SessionReplayDispatchers,
    private val logger: SessionReplayLogger,
    private val throttler: BandwidthThrottler,
) {
    @JvmField
    val messages = Channel<PipelineMessage>(Channel.UNLIMITED)

    /** The periodic upload. */
    @JvmField
    val uploadJob: Job = Job()

    @Volatile
    @JvmField
    var isRunning = false

    suspend fun consume() {
        for (message in messages) {
            when (message.action) {
                PipelineAction.WRITE -> message.event?.let { storage.write(replay.sessionId, replay.packFn(it)) }
                PipelineAction.FLUSH -> upload()
            }
        }
    }

    fun upload() {
        for (sessionId in storage.sessions()) {
            val events = storage.read(sessionId)
            if (events.isEmpty()) continue
            if (!throttler.allow(events.sumOf { it.length })) return
            val url = replay.getServerUrl(replay.serverZone)
            if (replay.sessionReplayServer.upload(url, replay.apiKey, replay.deviceId, sessionId, events)) {
                storage.delete(sessionId)
            } else {
                return
            }
        }
    }
}

/** The pipeline's jobs: kind 15 writes what is queued. */
class PipelineWriteJob(private val pipeline: UploadPipeline, private val unused: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pipeline.consume()
    }
}

/** Asks for an upload every 30 seconds while the pipeline runs. */
class PeriodicFlushJob(private val pipeline: UploadPipeline, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive && pipeline.isRunning && pipeline.uploadJob.isActive) {
            delay(30_000L)
            pipeline.messages.trySend(PipelineMessage(PipelineAction.FLUSH, null))
        }
    }
}

/** Runs a job of the replay and logs its failure rather than ending the scope (kind 6). */
class GuardedJob(private val block: suspend (CoroutineScope) -> Unit, private val unused: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            block(scope)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (t: Throwable) {
            com.amplitude.android.sessionreplay.Diagnostics.trackError(t, "upload loop")
        }
    }
}

/** The replay's housekeeping: 0 storage cleanup, 1 warm-up, 2 first start, 3 a new session. */
class HousekeepingJob(private val replay: SessionReplay, private val unused: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> replay.storage.cleanup()
            // Loads the view classes the walk looks at, so the first capture is not slowed.
            1 -> listOf(android.widget.TextView::class.java, android.webkit.WebView::class.java).forEach { it.name }
            // Events of earlier sessions left on disk are uploaded.
            2 -> replay.flush()
            // A new session starts with a full snapshot, taken on the main thread.
            else -> {
                replay.replayState.hasFullSnapshot = false
                replay.replayState.lastTree = null
                kotlinx.coroutines.withContext(Dispatchers.Main) { replay.captureSnapshot() }
            }
        }
    }
}

/** Starts (kind 0) or stops (kind 1) recording, one at a time. */
class StartStopJob(private val replay: SessionReplay, private val unused: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        replay.startMutex.withLock {
            if (kind == 0) {
                if (replay.isStarted) return
                replay.isStarted = true
                replay.attachAllListeners()
            } else {
                if (!replay.isStarted) return
                replay.isStarted = false
                replay.detachAllListeners()
                replay.flush()
            }
        }
    }
}

/** Fetches the remote config off the main thread. */
class ConfigFetch(
    private val manager: ConfigManager,
    private val library: String,
    private val onChanged: (SessionReplayConfig, SessionReplayConfig) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.fetchNow(library, onChanged)
    }
}

/** Whether the network can be read at all (the app holds ACCESS_NETWORK_STATE). */
class UnmeteredConnectivityChecker(context: Context, logger: SessionReplayLogger) {
    @JvmField
    val hasPermission: Boolean = context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE) ==
        PackageManager.PERMISSION_GRANTED
}

/** Tells onChange whether the default network is unmetered, each time it changes. */
class UnmeteredNetworkListener(@JvmField val context: Context, @JvmField val logger: SessionReplayLogger) {
    @JvmField
    var onChange: ((Boolean) -> Unit)? = null

    @JvmField
    var networkCallback: ConnectivityManager.NetworkCallback? = null

    fun start() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                onChange?.invoke(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED))
            }

            override fun onLost(network: Network) {
                onChange?.invoke(false)
            }
        }
        manager.registerDefaultNetworkCallback(callback)
        networkCallback = callback
    }
}
