package unnamed

/**
 * How a user signed in. Screens branch on the ordinal: GOOGLE and APPLE have their own sign-in
 * follow-ups. Analytics reports the lower-cased name.
 */
enum class AuthProvider {
    ANONYMOUS,
    GOOGLE,
    APPLE,
    EMAIL
}
