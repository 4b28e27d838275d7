/*
 * Hands on the control paywall's purchase and access functions unchanged, so the
 * price-discrimination paywall filters and maps its streams just as the control paywall does.
 */
package unnamed

import project.entity.system.PurchaseInfo

/** The filters and maps of the in-app paywall with price discrimination. */
object PriceDiscriminationStreamFunctions {
    @JvmField
    val purchaseTransform: (List<PurchaseInfo>) -> Boolean = ControlStreamFunctions.purchaseTransform

    @JvmField
    val purchaseResultMapper: (List<PurchaseInfo>) -> String = ControlStreamFunctions.purchaseResultMapper

    @JvmField
    val accessTransform: (Boolean) -> Boolean = ControlStreamFunctions.accessTransform

    @JvmField
    val accessStateMapper: (Boolean) -> Boolean = ControlStreamFunctions.accessStateMapper
}
