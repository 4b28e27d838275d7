/*
 * Wraps a Locale so that equality, hashing and the string form all use its language tag. Two
 * locales with the same tag therefore act as one key in maps and sets.
 */
package unnamed

import java.util.Locale

class LocaleKey(private val locale: Locale) {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleKey) return false
        if (this === other) return true
        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
