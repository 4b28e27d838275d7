package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession

/** The items to play and where to start: at [startIndex], [startPositionMs] into it. */
fun ResumptionItems(startIndex: Int, startPositionMs: Long, items: List<MediaItem>): MediaSession.MediaItemsWithStartPosition =
    MediaSession.MediaItemsWithStartPosition(items, startIndex, startPositionMs)
