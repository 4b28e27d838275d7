/*
 * A product identified by productId alone: equals and hashCode use only that field, and toString
 * prints OneTime(productId=…).
 */
package unnamed

data class OneTimeProduct(override val productId: String) : PurchasableProduct {
    override fun toString(): String = "OneTime(productId=$productId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneTimeProduct) return false
        return this.productId == other.productId
    }

    override fun hashCode(): Int = productId.hashCode()
}
