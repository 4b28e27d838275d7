package unnamed

import java.util.Locale

/** The language the app shows content in: the device's. */
object ContentLanguage {
    @JvmStatic
    fun current(): String = Locale.getDefault().language
}
