package unnamed

import project.billing.entities.Subscription
import project.entity.system.PurchaseInfo

/** The filters and maps of the in-app paywall's streams (PaymentInAppControlViewModel). */
object ControlStreamFunctions {
    /** The store answered with the main product. */
    @JvmField
    val productCheck: (List<Subscription>) -> Boolean = { it.isNotEmpty() }

    @JvmField
    val productMapper: (List<Subscription>) -> Subscription = { it.first() }

    /** A purchase list with something in it: the store reported a purchase. */
    @JvmField
    val purchaseTransform: (List<PurchaseInfo>) -> Boolean = { it.isNotEmpty() }

    /** The product the first reported purchase bought. */
    @JvmField
    val purchaseResultMapper: (List<PurchaseInfo>) -> String = { it.first().sku }

    /** The user has access. */
    @JvmField
    val accessTransform: (Boolean) -> Boolean = { it }

    /** The user has no access, so the offer can be bought. */
    @JvmField
    val accessStateMapper: (Boolean) -> Boolean = { !it }
}
