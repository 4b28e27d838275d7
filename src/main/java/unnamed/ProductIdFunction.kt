package unnamed

import project.billing.entities.Purchase

/**
 * Looks for the product with [productId] in the store's answer; the kind names the call site and
 * tells the two uses apart: an even kind asks whether the answer holds the product (a filter), an
 * odd kind picks it (a map; the filter before it made sure it is there).
 */
class ProductIdFunction(private val productId: String, private val kind: Int) : (List<Purchase>) -> Any {

    override fun invoke(products: List<Purchase>): Any =
        if (kind % 2 == 0) products.any { it.sku == productId }
        else products.first { it.sku == productId }
}
