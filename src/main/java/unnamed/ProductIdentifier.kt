package unnamed

data class ProductIdentifier(
    val productId: String,
    /** Unique identifier for the subscription base plan. */
    val basePlanId: String,
    /** Unique identifier for the subscription offer. */
    val offerId: String?,
) {
    /**
     * Custom text for logs. A null offerId prints as "null".
     */
    override fun toString(): String =
        "Product(productId=$productId, basePlanId=$basePlanId, offerId=$offerId)"
}
