/*
 * Wraps a product id string. Equality demands the exact same runtime class and an equal productId.
 * hashCode uses productId alone, consistent with equals.
 */
package unnamed

class OldProductId(
    override val productId: String,
) : ProductId {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing classes rather than using is means a subclass instance never equals an
        // OldProductId.
        if (other == null || this::class != other::class) return false

        other as OldProductId

        if (productId != other.productId) return false

        return true
    }

    override fun hashCode(): Int {
        return productId.hashCode()
    }

    override fun toString(): String {
        return "Old(productId=$productId)"
    }

}
