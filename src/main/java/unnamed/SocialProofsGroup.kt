package unnamed

/** The split group a user falls in for the social-proof test. */
enum class SocialProofsGroup {
    CONTROL, A, B
}
