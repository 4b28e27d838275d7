package unnamed

import feature.book_playback.BookPlaybackService

/** Keeps the book library's session in its service from creation to destruction, so its notification shows. */
class SessionMonitor(private val service: BookPlaybackService) {
    fun start() {
        service.addSession(service.session)
    }

    fun stop() {
        service.removeSession(service.session)
    }
}
