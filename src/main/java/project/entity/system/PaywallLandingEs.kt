/*
 * Holds the Spanish paywall landing experiment group, defaulting to CONTROL.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class PaywallLandingEs(
    val group: PaywallEsGroup = PaywallEsGroup.CONTROL
) {

    enum class PaywallEsGroup {
        CONTROL, A, B, C, D
    }
}
