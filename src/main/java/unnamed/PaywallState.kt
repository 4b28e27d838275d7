package unnamed

import project.billing.entities.Purchase

/**
 * What an onboarding paywall shows: its product and a second product (each null until the store
 * answers) and whether the offer can be bought.
 */
data class PaywallState(
    val product: Purchase?,
    val secondProduct: Purchase?,
    val availability: Availability
)
