/*
 * Shows the payment reopen offer with a "reopen" source when the reopen condition, built from the
 * owner's dependencies and given force, says to show it and reopen eligibility is not blocked.
 */
package unnamed

import project.analytics.events.HeadwayContext

internal class ReopenOfferChecker(
    private val owner: MainTabsViewModel,
    private val force: Boolean
) {
    suspend fun run() {
        val checker = ReopenOfferCondition(
            owner.eventsRepository,
            owner.suspendRunner,
            owner.installationUtil,
            owner.paywallConfig,
        )
        val displayed = checker.shouldShow(force)
        if (displayed && !owner.reopenEligibility.isBlocked()) {
            val context = OfferSource("reopen")
            owner.showOffer(HeadwayContext.PAYMENT_REOPEN_OFFER, context)
        }
    }
}
