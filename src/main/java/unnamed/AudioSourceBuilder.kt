package unnamed

import androidx.media3.common.MediaItem

/**
 * The request metadata of a chapter's media item (media3's MediaItem.RequestMetadata), from
 * [defaults]; [kind] 21 is a chapter's audio.
 */
class AudioSourceBuilder(private val defaults: MediaItem.RequestMetadata, private val kind: Int) {
    fun build(): MediaItem.RequestMetadata = defaults.buildUpon().build()
}

object AudioSourceDefaults {
    @JvmStatic
    fun get(): MediaItem.RequestMetadata = MediaItem.RequestMetadata.EMPTY
}
