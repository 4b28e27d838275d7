/*
 * Serializable activity record pairing a type string with optional quiz data, which defaults to
 * null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActivityPayload(
    @SerialName("type")
    val type: String,
    @SerialName("quiz")
    val quiz: QuizData? = null
) {
    override fun toString(): String = "Activity(type=$type, quiz=$quiz)"
}
