package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * What the app keeps about its user on the device: the email the user gave (empty until one is
 * kept), the user's flags ([prefs]) and the product bought on a special offer.
 */
open class UserPropertiesStore(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("user_properties", Context.MODE_PRIVATE)

    val prefs = UserFlags(preferences)

    fun email(): String = preferences.getString("email", null).orEmpty()

    fun setPurchasedSku(sku: String) {
        preferences.edit().putString("purchased_sku", sku).apply()
    }

    /** The user's flags, each false until set. */
    class UserFlags(private val preferences: SharedPreferences) {
        fun getFlag(key: String): Boolean = preferences.getBoolean(key, false)

        fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
    }
}
