/*
 * Holds locale helpers: fixed tag lists for Chinese script variants and Norwegian, two reference
 * locales, a mapper that rewrites zh-TW and bare zh into script-tagged forms, a first-match lookup
 * over gtd entries and a display-name capitalizer. No member keeps mutable state; the lists and
 * locales are created once when the object initializes, and normalizeChineseLocale is the only
 * method that reads them.
 */
package unnamed

import java.util.Locale

object LocaleUtils {
    /**
     * Lowercase tags grouped by Chinese script and by Norwegian variant; hk and mo sit with the
     * traditional group, cn and sg with the simplified one.
     */
    @JvmField
    val ZH_HANT_TAGS: List<String> =
        kotlin.collections.b.h("zh-tw", "zh-hant", "zh-hk", "zh-mo")

    @JvmField
    val ZH_HANS_TAGS: List<String> = kotlin.collections.b.h("zh", "zh-hans", "zh-cn", "zh-sg")

    @JvmField
    val NORWEGIAN_TAGS: List<String> = kotlin.collections.b.h("no", "nb", "nn")

    /**
     * Parsed once; normalizeChineseLocale compares incoming locales against these two.
     */
    @JvmField
    val LOCALE_ZH_TW: Locale = Locale.forLanguageTag("zh-tw")

    @JvmField
    val LOCALE_ZH: Locale = Locale.forLanguageTag("zh")

    /**
     * Matching uses Locale equality, so only locales equal to zh-TW or plain zh are rewritten, to
     * zh-Hant and zh-Hans; zh-CN, zh-HK and every other locale come back unchanged.
     */
    @JvmStatic
    fun normalizeChineseLocale(locale: Locale): Locale {
        return if (locale == LOCALE_ZH_TW) {
            Locale.forLanguageTag("zh-hant")
        } else {
            if (locale == LOCALE_ZH) Locale.forLanguageTag("zh-hans") else locale
        }
    }

    @JvmStatic
    fun findMatchingEntry(primary: String, secondary: String, entries: List<*>): gtd? {
        // Entries are scanned in order and the first hit wins; an empty list or no hit returns
        // null. Every item is cast to gtd. An entry hits when its a equals primary exactly and
        // kotlin.text.c.n, called with true, accepts its b against secondary.
        for (item in entries) {
            val entry: gtd = item as gtd
            var matches: Boolean = false
            if (entry.a == primary) {
                matches = kotlin.text.c.n(entry.b, secondary, true)
            }

            if (matches) {
                return entry
            }
        }
        return null
    }

    @JvmStatic
    fun getCapitalizedDisplayName(locale: Locale, displayLocale: Locale): String {
        var displayName: String = locale.getDisplayName(displayLocale)
        // An empty display name is returned as is.
        if (displayName.length > 0) {
            val builder = StringBuilder()
            val first: Char = displayName[0]
            // capitalize the first character with the display locale's rules
            var capitalized: String = first.toString().uppercase(displayLocale)
            // Uppercasing can expand one character, e.g. ß becomes SS; then the first letter stays
            // upper and the rest is lowercased, giving Ss, except for U+0149, whose expansion is
            // kept whole.
            if (capitalized.length > 1) {
                if (first != '\u0149') {
                    capitalized = capitalized[0].toString() + capitalized.substring(1).lowercase(Locale.ROOT)
                }
            } else {
                // A single-character result equal to the root-locale uppercase is swapped for
                // title case, e.g. ǆ becomes ǅ rather than Ǆ; a locale-specific result such as
                // Turkish i to İ differs from the root one and is kept.
                val rootUpper: String = first.toString().uppercase(Locale.ROOT)
                if (capitalized == rootUpper) {
                    capitalized = Character.toTitleCase(first).toString()
                }
            }

            // Only the first character is replaced; the rest of the display name is appended
            // untouched.
            displayName = builder.append(capitalized).append(displayName.substring(1)).toString()
        }
        return displayName
    }
}
