package unnamed

import java.util.Locale

/** The locale of the language the app shows content in, without a country (e.g. Locale.ENGLISH). */
object ContentLanguageLocale {
    @JvmStatic
    fun current(): Locale = Locale(ContentLanguage.current())
}
