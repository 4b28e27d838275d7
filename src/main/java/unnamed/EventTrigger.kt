/*
 * A serializable record that groups a trigger's name, relation, properties and settings.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class EventTrigger(
    val name: String,
    val relation: TriggerRelation,
    val properties: List<TriggerProperty>,
    val settings: TriggerSettings
)
