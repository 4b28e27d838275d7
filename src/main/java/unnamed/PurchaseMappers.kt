package unnamed

import project.entity.system.PurchaseInfo

/**
 * What the landing paywalls take from a reported purchase list: the purchase they report and act
 * on, the first one. An empty list ends the stream with NoSuchElementException. And the user's
 * subscriptions from the backend's.
 */
object PurchaseMappers {

    private val FIRST: (List<PurchaseInfo>) -> PurchaseInfo = { it.first() }

    @JvmField
    val TRIPLE_PLAN = FIRST

    @JvmField
    val TRIAL_OTHER_PLANS = FIRST

    @JvmField
    val ACCENT_OTHER_PLANS = FIRST

    @JvmField
    val TO_PRODUCT = FIRST

    /** The user's subscriptions as the backend lists them (PaywallRemoteRepository.fetchPurchases). */
    val listMapper = ListMapper { rest: RestPurchase -> DatedEntry(rest.id, rest.label, rest.detail, rest.body, rest.timestamp, rest.actionKey) }
}
