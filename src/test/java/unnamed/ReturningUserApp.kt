package unnamed

import app.TestHeadwayApp
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

/**
 * The app on the device of a returning user: Firebase Authentication kept the account signed in
 * at an earlier launch, so it is in the store before the app starts.
 */
class ReturningUserApp : TestHeadwayApp() {
    override fun onCreate() {
        getSharedPreferences(FirebaseAuth.STORE_PREFIX + FirebaseApp.DEFAULT_APP_NAME, MODE_PRIVATE).edit()
            .putString(FirebaseAuth.USER_KEY, """{"uid":"returning-user","anonymous":true}""")
            .commit()
        super.onCreate()
    }
}
