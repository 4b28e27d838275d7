package unnamed

import java.util.Locale

/** The language the app shows content in: the device's. */
object uU0 {
    @JvmStatic
    fun a(): String = Locale.getDefault().language
}
