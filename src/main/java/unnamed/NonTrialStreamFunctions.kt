package unnamed

import project.billing.entities.Subscription
import project.entity.system.PurchaseInfo

/** The filters and maps of the in-app paywall without a trial (PaymentInAppNonTrialViewModel). */
object NonTrialStreamFunctions {
    /** The first product the store answered with: the paywall's main plan. */
    @JvmField
    val productsMapper: (List<Subscription>) -> Subscription = { it.first() }

    @JvmField
    val purchaseTransform: (List<PurchaseInfo>) -> Boolean = ControlStreamFunctions.purchaseTransform

    @JvmField
    val purchaseResultMapper: (List<PurchaseInfo>) -> String = ControlStreamFunctions.purchaseResultMapper

    @JvmField
    val accessTransform: (Boolean) -> Boolean = ControlStreamFunctions.accessTransform
}
