package unnamed

import android.os.Bundle

/** Reads a typed value from a bundle; a value of another class reads as null. */
object BundleExtras {
    @JvmStatic
    fun getParcelable(bundle: Bundle, key: String, type: Class<*>): Any? {
        @Suppress("DEPRECATION")
        return bundle.get(key)?.takeIf { type.isInstance(it) }
    }
}
