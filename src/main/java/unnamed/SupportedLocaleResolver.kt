/*
 * The init block parses the fixed tag list once into a locale list and a matching tag array.
 * bestLocale reads the device list on every call. isSupported compares a given locale with that
 * result by language and script, using the platform check on API 33 and up.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.LocaleList
import java.util.Locale

/**
 * Resolves which locale to use by matching the device's preferred locales
 * against the list of locales the app actually supports.
 *
 * Falls back to [Locale.ENGLISH] when no supported locale matches.
 *
 * The result is cached and only recomputed when the device locale list changes.
 */
internal class SupportedLocaleResolver(context: Context) : LocaleProvider {

    private val defaultLocale = Locale.ENGLISH

    private val supportedLocales: List<Locale>

    private val supportedLanguageTags: Array<String>

    /**
     * Pairs the device list seen last with its result; volatile so a write on one thread is
     * visible to readers on others.
     */
    @Volatile
    private var cachedMatch: Pair<LocaleList2, Locale>? = null

    init {
        val locales = LocaleList2.forLanguageTags(
            "en,en-rGB,es,fr,de,pt,it,pl,ja,cs,ro,hu".replace("-r", "-")
        )
        val parsed = ArrayList<Locale>(locales.size())
        for (i in 0 until locales.size()) {
            // A null entry becomes English, keeping one locale per parsed tag.
            parsed.add(locales.get(i) ?: defaultLocale)
        }
        supportedLocales = parsed.ifEmpty { listOf(defaultLocale) }
        supportedLanguageTags = Array(supportedLocales.size) { supportedLocales[it].toLanguageTag() }
    }

    override fun isSupported(locale: Locale): Boolean {
        val best = bestLocale
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            LocaleList.matchesLanguageAndScript(best, locale)
        } else {
            LocaleScriptMatcher.matchesLanguageAndScript(best, locale)
        }
    }

    override val bestLocale: Locale
        get() {
            val deviceLocales = LocaleList2.wrap(LocaleList.getAdjustedDefault())
            cachedMatch?.let { (cachedList, cachedResult) ->
                if (cachedList == deviceLocales) return cachedResult
            }
            val result = computeBestLocale(deviceLocales) ?: defaultLocale
            cachedMatch = deviceLocales to result
            return result
        }

    @Suppress("NewApi")
    private fun computeBestLocale(deviceLocales: LocaleList2): Locale? {
        // When no device locale matches any supported tag, this returns null, and the caller turns
        // that into English.
        val match = deviceLocales.getFirstMatch(supportedLanguageTags) ?: return null

        // Prefers an exact language and country match, e.g. a match of en-GB picks en-GB. Next
        // comes a country-less entry of that language, then any entry with the same language and
        // script.
        return supportedLocales.firstOrNull {
                it.language == match.language && it.country.equals(match.country, ignoreCase = true)
            } ?: supportedLocales.firstOrNull {
                it.language == match.language && it.country.isEmpty()
            } ?: supportedLocales.firstOrNull {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    LocaleList.matchesLanguageAndScript(it, match)
                } else {
                    LocaleScriptMatcher.matchesLanguageAndScript(it, match)
                }
            }
    }
}
