/*
 * Stand-in for the sign-in backend's one-time codes, which can't be had here. Like the backend it
 * makes a four-digit code for an email and mails it, checks a typed code, and for the right one
 * mints the custom token that Firebase Authentication signs in with. With no mail server, each code
 * is kept on the device as the message sent to that address (mailbox), where the user reads it.
 */
package unnamed

import android.content.Context
import android.util.Base64
import org.json.JSONObject
import java.security.SecureRandom

class EmailCodeBackend(context: Context) {
    private val store = context.getSharedPreferences("email_code_backend", Context.MODE_PRIVATE)

    /** Mails a new code to [email]; the code sent before it no longer counts. */
    fun sendCode(email: String) {
        store.edit().putString(email, "%04d".format(SecureRandom().nextInt(10000))).apply()
    }

    /** The custom token of [email]'s account when [code] is the one mailed to it, else null. */
    fun verify(email: String, code: String): String? {
        if (code != store.getString(email, null)) return null
        store.edit().remove(email).apply()
        val payload = JSONObject().put("email", email).toString().toByteArray()
        return "e30." + Base64.encodeToString(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + "."
    }

    /** The last code mailed to [email]: what its owner reads in the mail. */
    fun mailbox(email: String): String? = store.getString(email, null)
}
