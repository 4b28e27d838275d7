/*
 * Holds an active flag, an auto-renew flag and a calendar date parsed from an ISO-8601 instant
 * string, where the date is kept only for auto-renewing entries. Equality, hashing and the string
 * form use the parsed date, never the raw string.
 */
package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

class AppToWebInfo(
    expiresAt: String,
    val isActive: Boolean,
    val isSubAutoRenewing: Boolean,
) {
    /**
     * Blank input gives null, and non-blank input that is not a valid instant makes the
     * constructor throw. The date depends on the device's default zone, so an instant late in a
     * UTC day can land on the next day.
     */
    val expiresAtDate: LocalDate? = if (isSubAutoRenewing) {
        expiresAt.takeIf { it.isNotBlank() }
            ?.let(Instant::parse)
            ?.let { LocalDateTime.ofInstant(it, ZoneId.systemDefault()).toLocalDate() }
    } else {
        null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppToWebInfo) return false

        if (isActive != other.isActive) return false
        // Two objects built from different strings are equal when those strings resolve to the
        // same local date.
        if (expiresAtDate != other.expiresAtDate) return false
        if (isSubAutoRenewing != other.isSubAutoRenewing) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isActive.hashCode()
        result = 31 * result + (expiresAtDate?.hashCode() ?: 0)
        result = 31 * result + isSubAutoRenewing.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppToWebInfo(isActive=$isActive, expiresAtDate=$expiresAtDate, isSubAutoRenewing=$isSubAutoRenewing)"
    }
}
