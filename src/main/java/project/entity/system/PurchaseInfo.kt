/*
 * Immutable record of one purchase; userId is optional and defaults to null.
 */
package project.entity.system

data class PurchaseInfo(
    val sku: String,
    val token: String,
    val orderId: String,
    val isAutoRenewing: Boolean,
    val state: Int,
    val purchaseTime: Long,
    val userId: String? = null
)
