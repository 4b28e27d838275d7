package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The locale the app shows its content in: the first locale of the context's configuration. The
 * context is read when a locale is asked for, so a fragment's provider may be made before attach.
 */
class LocaleProvider private constructor(private val contextSource: () -> Context) {
    constructor(context: Context) : this({ context })

    constructor(fragment: Fragment) : this({ fragment.requireContext() })

    private val changes by lazy { MutableStateFlow(currentLocale()) }

    /** The current locale, then each new one that [refresh] finds. */
    val localeChanges: StateFlow<Locale>
        get() = changes

    val source: LocaleProvider
        get() = this

    fun currentLocale(): Locale {
        val locales = contextSource().resources.configuration.locales
        return if (locales.isEmpty) Locale.getDefault() else locales[0]
    }

    fun locale(): Locale = currentLocale()

    fun getLocale(): Locale = currentLocale()

    /** Publishes the configuration's locale when it has changed (after a configuration change). */
    fun refresh() {
        changes.value = currentLocale()
    }

    /** Whether the current language is [languages]: a language tag, a locale, or a collection of them. */
    fun matches(languages: Any?): Boolean {
        val language = currentLocale().language
        return when (languages) {
            is kotlin.collections.Collection<*> -> languages.any { matchesOne(it, language) }
            is Array<*> -> languages.any { matchesOne(it, language) }
            else -> matchesOne(languages, language)
        }
    }

    fun supports(languages: Any?): Boolean = matches(languages)

    private fun matchesOne(value: Any?, language: String): Boolean = when (value) {
        is Locale -> value.language == language
        null -> false
        else -> Locale.forLanguageTag(value.toString()).language == language
    }

    companion object {
        /** The default locale of the process, for callers with no context at hand. */
        fun locale(): Locale = Locale.getDefault()
    }
}
