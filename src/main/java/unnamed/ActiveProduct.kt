/*
 * Marks a product status as active for a given primary product ID.
 */
package unnamed

public data class ActiveProduct(val primaryProductId: String) : ProductStatus {
    override fun toString(): String = "Active(primaryProductId=$primaryProductId)"
}
