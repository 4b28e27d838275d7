package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** The book playback's events for the rest of the app: each book whose playback ended. */
class PlayerEventBus {
    val events = MutableSharedFlow<PlayerStateHolder>(extraBufferCapacity = 16)
}
