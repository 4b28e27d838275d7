/*
 * Holds a store item as a Purchase whose sku is its id; of copies any Purchase's fields into one,
 * putting the purchase's sku into id.
 */
package unnamed

import project.billing.entities.Purchase

/** A product of the store, subscription or one-time, by its id. */
data class Product(
    val id: String,
    override val title: String,
    override val description: String,
    override val price: String,
    override val priceMicros: Long,
    override val currency: String
) : Purchase {

    /**
     * Reads back id, so of(p).sku equals p.sku.
     */
    override val sku: String
        get() = id

    companion object {
        @JvmStatic
        fun of(purchase: Purchase) = Product(
            purchase.sku, purchase.title, purchase.description, purchase.price, purchase.priceMicros, purchase.currency
        )
    }
}
