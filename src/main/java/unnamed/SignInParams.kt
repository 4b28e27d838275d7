package unnamed

/** The authorization screen of another version names the sign-in request so. */
typealias SignInParams = SignInRequest
