/*
 * Holds an onboarding-skip flag and the screens to skip, with hand-written hashCode and toString
 * but the generated equals.
 */
package unnamed

data class B2BOnboardingConfig(
    val skipScreens: List<String>,
    val skipOnboarding: Boolean,
) {

    override fun hashCode(): Int =
        skipOnboarding.hashCode() * 31 + skipScreens.hashCode()

    override fun toString(): String =
        "B2BOnboardingConfig(skipOnboarding=$skipOnboarding, skipScreens=$skipScreens)"

}
