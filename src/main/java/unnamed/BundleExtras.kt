package unnamed

import android.os.Bundle
import com.google.gson.Gson

/**
 * Reads a typed value from a bundle: the value itself, or the value sent as JSON (the summary
 * reader sends its book so); a value of another class reads as null.
 */
object BundleExtras {
    @JvmStatic
    fun getParcelable(bundle: Bundle, key: String, type: Class<*>): Any? {
        @Suppress("DEPRECATION")
        val value = bundle.get(key)
        return if (value is String && type != String::class.java) Gson().fromJson(value, type) else value?.takeIf { type.isInstance(it) }
    }
}
