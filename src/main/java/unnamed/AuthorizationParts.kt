package unnamed

import java.util.Locale

/** Remote configuration: whether the authorization screen offers the social sign-in. */
data class SocialAuthConfig(val isEnabled: Boolean = false)

/** Whether the device's region is Russia. */
fun isInRussia(): Boolean = Locale.getDefault().country == "RU"
