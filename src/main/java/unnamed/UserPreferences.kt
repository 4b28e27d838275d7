/*
 * Stores the login email and whether a notification was clicked in a preferences store named
 * login_opt_in.
 */
package unnamed

import android.content.Context

class UserPreferences(private val context: Context) : LoginOptInStore {
    private val Context.ds by preferencesDelegate("login_opt_in", false)
    private val notificationClicked = Token("notification_clicked")
    private val email = Token("email")

    override suspend fun saveEmail(emailText: String) {
        // Each save overwrites the previous value under its key.
        context.ds.editPreferences {
            it[email] = emailText
        }
    }

    override suspend fun saveNotificationClicked(clicked: Boolean) {
        context.ds.editPreferences {
            it[notificationClicked] = clicked
        }
    }
}
