/*
 * Holds a serializable user session in which every field has a default, so any subset of fields
 * can be decoded. equals and hashCode read the same fields, so equal sessions hash alike. Because
 * token and score are mutable, changing them on an instance held in a hash-based collection
 * changes its hash.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class UserSession(
    val consent: Boolean? = null,
    val verified: Boolean? = null,
    var token: String? = null,
    val expiresAt: Long? = null,
    val email: String? = null,
    var score: Double = 0.0,
    val name: String? = null,
    val tags: List<String>? = null,
    val title: String? = null,
    val updatedAt: Long? = null,
    val description: String? = null,
    val source: String? = null,
) {

    // Only the first eight properties take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so an instance of any subclass is never equal to a
        // plain session.
        if (javaClass != other?.javaClass) return false

        other as UserSession

        if (consent != other.consent) return false
        if (verified != other.verified) return false
        if (token != other.token) return false
        if (expiresAt != other.expiresAt) return false
        if (email != other.email) return false
        if (score != other.score) return false
        if (name != other.name) return false
        if (tags != other.tags) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next field's hash, with null
        // fields contributing 0.
        var result = consent?.hashCode() ?: 0
        result = 31 * result + (verified?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (expiresAt?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + score.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

}
