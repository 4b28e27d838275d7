/*
 * Starts playback of a book for a session, letting request extras override the given start index,
 * start position, voiceover and attribution, then completes result with the loaded snapshot. A
 * cancellation cancels result. Any other failure logs the error with the media item ids, posts a
 * BookLoadError, marks the service as restoring, stops playback and fails result.
 */
package unnamed

import android.os.OperationCanceledException
import kotlin.coroutines.cancellation.CancellationException
import feature.book_playback.BookPlaybackService

suspend fun startBookPlayback(
    service: BookPlaybackService,
    sessionId: String,
    request: xb8,
    startIndex: Int,
    startPosition: Long,
    session: MediaSessionHolder,
    queueState: td8,
    mediaItems: List<xb8>,
    result: noc<ItemSnapshot>
) {
    runCatching {
        val metadata = request.d
        val extras = metadata?.K
        val voiceoverId = extras?.getString("EXTRAS_VOICEOVER")?.takeIf { it.isNotBlank() }
        val startIndexExtra = extras?.getInt("EXTRAS_START_INDEX", -1)?.takeIf { it != -1 }
        // -1 means unset both in the extra and in startIndex: an extra of 5 beats startIndex 2,
        // and no extra with startIndex -1 gives null.
        val resolvedStartIndex = (startIndexExtra ?: startIndex).takeIf { it != -1 }
        val startPositionExtra = extras?.getInt("EXTRAS_START_POSITION", -1)?.takeIf { it != -1 }
        // The Int extra wins; otherwise a startPosition of 1500L becomes 1500.
        val resolvedStartPosition = startPositionExtra
            ?: startPosition
                // -9223372036854775807 marks an unset position
                .takeIf { it != -9223372036854775807L }
                ?.toInt()
        val attributionFromExtras = extras
            ?.getString("EXTRAS_SOURCE")
            ?.takeIf { it.isNotBlank() }
        // A blank or missing EXTRAS_SOURCE falls back to a source resolved from the media session
        // and queue state.
        val playbackAttribution = attributionFromExtras
            ?: service.resolveControllerSource(session, queueState)
        runScoped {
            service.loadBookPlayback(
                sessionId = sessionId,
                attribution = playbackAttribution,
                startIndex = resolvedStartIndex,
                startPosition = resolvedStartPosition,
                voiceover = voiceoverId
            )
        }
    }.onSuccess { value ->
        result.w(value)
    }.onFailure { throwable ->
        when (throwable) {
            is OperationCanceledException, is CancellationException -> result.cancel(false)
            else -> {
                // The ids are set as a crash key before the error is logged, so the report carries
                // them.
                val mediaItemIds = mediaItems.map { it.a }.toString()
                (service.logger.value as CrashProcessor).setCustomKeys("mediaItemIds" to mediaItemIds)
                service.logger.value.error(throwable = throwable)
                service.bookEventBus.value.bus.post(BookLoadError(sessionId, throwable))
                service.restoring = true
                service.stopPlayback()
                result.x(throwable)
            }
        }
    }
}
