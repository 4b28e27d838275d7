package unnamed

/** Which social account a sign-in uses; its token comes with it. */
class SignInRequest(val provider: AuthProvider)
