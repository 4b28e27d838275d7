/*
 * Serializable name-value pair carrying an optional millisecond timestamp.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Attribute2(
    val name: String,
    val value: String,
    val timestampMs: Long?
) {
    /**
     * A null timestamp prints as null.
     */
    override fun toString(): String = "Attribute(name=" + name + ", value=" + value + ", timestampMs=" + timestampMs + ")"

    companion object
}
