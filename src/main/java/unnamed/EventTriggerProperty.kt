/*
 * Serializable record of a property name, its value and a PropertyOperator.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class EventTriggerProperty(
    public val name: String,
    public val value: String,
    public val propertyOperator: PropertyOperator
)
