/*
 * Serializable record of a named string value with an optional millisecond timestamp.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Attribute(val name: String, val value: String, val timestampMs: Long?) {
    companion object
}
