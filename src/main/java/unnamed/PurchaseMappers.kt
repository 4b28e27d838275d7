package unnamed

import project.entity.system.PurchaseInfo

/**
 * What the landing paywalls take from a reported purchase list: the purchase they report and act
 * on, the first one. An empty list ends the stream with NoSuchElementException.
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
}
