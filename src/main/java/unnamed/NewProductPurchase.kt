/*
 * Identifies a product purchase by product, base plan and an optional offer, with no required
 * offer.
 */
package unnamed

data class NewProductPurchase(
    override val productId: String,
    val basePlanId: String,
    val offerId: String? = null,
) : ProductId {

    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = result * 31 + basePlanId.hashCode()
        result = result * 31 + (offerId?.hashCode() ?: 0)
        // Adds the hash of a constant false to match the offerRequired=false that toString prints.
        return result * 31 + false.hashCode()
    }

    override fun toString(): String =
        "New(productId=$productId, basePlanId=$basePlanId, offerId=$offerId, offerRequired=false)"
}
