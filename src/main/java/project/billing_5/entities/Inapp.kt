/*
 * Details of a single purchasable product, with only the common Purchase fields.
 */
package project.billing_5.entities

data class Inapp(
    override val sku: String,
    override val title: String,
    override val description: String,
    override val price: String,
    override val priceMicros: Long,
    override val currency: String
) : Purchase
