/*
 * Fields common to Inapp and Subscription products.
 */
package project.billing_5.entities

interface Purchase {
    val sku: String
    val title: String
    val description: String
    val price: String
    val priceMicros: Long
    val currency: String
}
