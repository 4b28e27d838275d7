/*
 * Immutable snapshot of playback for a book: the loaded book and its data state, voiceovers,
 * key-point progress, position and duration in milliseconds, flags and speed. The defaults
 * describe an idle, empty player at speed 1.
 */
package unnamed

data class PlaybackState2(
  val bookId: String? = null,
  val book: Dispatcher? = null,
  val dataState: DataState = DataState.Idle,
  val selectedVoiceover: String? = null,
  val voiceovers: List<Any?> = listOf(),
  val keyPointIndex: Int = 0,
  val keyPointsCount: Int = 0,
  val keyPointTitle: CharSequence? = null,
  val positionMs: Long = 0L,
  val durationMs: Long = 0L,
  val isPlaying: Boolean = false,
  val isLoading: Boolean = false,
  val playWhenReady: Boolean = false,
  val playbackSpeed: Float = 1F,
) {

  /**
   * The printed name is PlaybackState, not the class's own name.
   */
  override fun toString(): String =
    "PlaybackState(bookId=$bookId, book=$book, dataState=$dataState, selectedVoiceover=$selectedVoiceover" +
      ", voiceovers=$voiceovers, keyPointIndex=$keyPointIndex, keyPointsCount=$keyPointsCount" +
      ", keyPointTitle=$keyPointTitle, positionMs=$positionMs, durationMs=$durationMs, isPlaying=$isPlaying" +
      ", isLoading=$isLoading, playWhenReady=$playWhenReady, playbackSpeed=$playbackSpeed)"
}
