package unnamed

import feature.book_playback.BookPlaybackService

/** Listens to the book playback service's session for it. */
class SessionEventsListener(val service: BookPlaybackService)
