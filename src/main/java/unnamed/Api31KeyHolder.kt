package unnamed

import android.app.Activity

/**
 * The splash screen on API 31 and later, where the platform draws it; androidx's SplashScreen
 * picks the platform implementation itself.
 */
class Api31KeyHolder(activity: Activity) : KeyHolder(activity)
