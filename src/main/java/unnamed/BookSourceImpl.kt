package unnamed

import java.util.Locale
import kotlinx.coroutines.flow.Flow

/** The app's book language: the locale it shows content in, and each change of it. */
open class BookSourceImpl(val localeProvider: LocaleProvider) : BookSource {
    val localeChanges: Flow<Locale>
        get() = localeProvider.localeChanges
}

/** The locale the app shows its content in now. */
fun LocaleProvider.current(): Locale = currentLocale()
