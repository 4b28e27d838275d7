/*
 * Holds a serializable version and user agent pair, with value equality and hashing over both
 * strings, so two instances with the same values compare equal and hash alike.
 */
package unnamed

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
internal class Metadata(
    @Required val version: String = "1.0.0",
    val userAgent: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Metadata) return false

        if (version != other.version) return false
        return userAgent == other.userAgent
    }

    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + userAgent.hashCode()
        return result
    }

    override fun toString(): String {
        return "Metadata(version=$version, userAgent=$userAgent)"
    }
}
