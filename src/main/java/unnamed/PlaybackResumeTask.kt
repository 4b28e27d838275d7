/*
 * Resolves the last book to resume on the playback service, using a channel name built from the
 * controller source key.
 */
package unnamed

import feature.book_playback.BookPlaybackService
import kotlinx.coroutines.CoroutineScope

class PlaybackResumeTask(
    private val service: BookPlaybackService,
    private val shouldPlay: Boolean,
    private val streamInfo: RenderContext,
    private val mediaItem: ImageRequest
) {

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val key = service.resolveControllerSource(streamInfo, mediaItem)
        // For example, key abc gives playback_resumption_abc, and a null key gives plain
        // playback_resumption.
        val channelName = "playback_resumption" + (if (key != null) "_$key" else "")

        return service.resolveLastBook(
            channelName,
            shouldPlay
        )
    }

}
