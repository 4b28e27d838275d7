/*
 * Holds the paywall landing experiment group, defaulting to CONTROL when absent.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class PaywallLanding(
    val group: PaywallGroup = PaywallGroup.CONTROL
) {

    enum class PaywallGroup {
        CONTROL, A, B, C, D
    }
}
