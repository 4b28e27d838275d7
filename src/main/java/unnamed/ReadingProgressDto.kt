/*
 * Serializable progress record for one piece of content: an id, a type string, and optional
 * last-read and completion times. Only the private constructor sets the timestamps. The public
 * ones leave both null; one maps a null value to an empty type, and the other stores the Boolean
 * as "true" or "false".
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class ReadingProgressDto private constructor(
    val contentId: String,
    val contentType: String,
    var lastReadAt: Long? = null,
    var completedAt: Long? = null,
) {
    constructor(contentId: String, value: String?) : this(contentId, value ?: "", null, null)

    constructor(contentId: String, completed: Boolean) : this(contentId, value = completed.toString())

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReadingProgressDto) {
            return false
        }
        if (lastReadAt != other.lastReadAt) {
            return false
        }
        if (completedAt != other.completedAt) {
            return false
        }
        if (contentId != other.contentId) {
            return false
        }
        if (contentType != other.contentType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals, with 0 for a null timestamp, so equal objects hash
        // alike.
        var result = lastReadAt?.hashCode() ?: 0
        result = result * 31 + (completedAt?.hashCode() ?: 0)
        result = result * 31 + contentId.hashCode()
        result = result * 31 + contentType.hashCode()
        return result
    }
}
