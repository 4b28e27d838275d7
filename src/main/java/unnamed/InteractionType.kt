package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What a user did with a survey, written as the names ValueDispatcher's serializer gives. */
@Serializable
enum class InteractionType {
    @SerialName("seen") SEEN,
    @SerialName("answered") ANSWERED,
    @SerialName("completed") COMPLETED,
    @SerialName("closed") CLOSED,
}
