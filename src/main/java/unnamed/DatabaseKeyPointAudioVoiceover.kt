/*
 * One voiceover of a key point: its audio URL, optional HLS, duration, index, name and optional
 * sex.
 */
package unnamed

data class DatabaseKeyPointAudioVoiceover(
    val url: String,
    val hls: String?,
    val duration: Int,
    val index: Int,
    val name: String,
    val sex: String?,
)
