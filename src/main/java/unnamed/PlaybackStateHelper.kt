package unnamed

import androidx.media3.common.MediaItem

/** Starts the summary player on a summary's audio, from its first page. */
class PlaybackStateHelper(private val controller: SummaryPlayerController) {
    fun play(audio: List<MediaItem>) {
        val player = controller.audioPlayer
        player.setMediaItems(audio)
        player.prepare()
        player.play()
    }
}
