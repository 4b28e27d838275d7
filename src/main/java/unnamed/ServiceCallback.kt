package unnamed

import feature.book_playback.BookPlaybackService

/** A callback held by the book playback service; [kind] 0 is the service's own. */
class ServiceCallback(val service: BookPlaybackService, val kind: Int)
