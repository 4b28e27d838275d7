/*
 * Holds ad playback settings as a kotlinx-serializable data class; every property has a default,
 * so decoded input may leave any field out.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class AdConfig(

    val duration: Double? = 0.0,

    val muted: Boolean? = false,

    val volume: Int? = 0,

    val placement: ScrollY? = null,

    val mode: String = "fullscreen",

    val autoPlay: Boolean = false,

    val timeoutMillis: Long = 0,

    val startTime: Long? = null,

    val retryCount: Int? = null,

    val closeable: Boolean = false,

    val showControls: Boolean = true,

    val loop: Boolean = false,

    val maxWidth: Int? = null,

    val label: String? = null,

    val trackers: List<String>? = null,

    val skippable: Boolean? = null

) : ConfigModel {

    /**
     * Text form comes from ResourceDisposer.describe instead of the generated data-class string.
     */
    override fun toString(): String =
        ResourceDisposer.describe(this)

}
