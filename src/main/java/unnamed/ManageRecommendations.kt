/*
 * A serializable categorized item with optional visibility state and metadata; metadata serializes
 * only through a contextually registered serializer.
 */
package unnamed

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ManageRecommendations (

    override val id: String,
    override val type: String,
    val visibilityState: VisibilityState? = null,
    val metadata: @Contextual Map<Any, Any>? = null):Categorized {}
