/*
 * A FacebookException subtype that only carries the given message, so callers can catch it
 * separately.
 */
package platform.social_auth.facebook

import com.facebook.FacebookException

class FacebookAuthorizationCanceledException(message: String) : FacebookException(message)
