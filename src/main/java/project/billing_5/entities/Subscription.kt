/*
 * Adds an introductory price, subscription and trial periods, and a trial flag to the common
 * Purchase fields; data class equality compares all eleven properties.
 */
package project.billing_5.entities

data class Subscription(
    override val sku: String,
    override val title: String,
    override val description: String,
    override val price: String,
    override val priceMicros: Long,
    override val currency: String,
    val priceIntroductory: String,
    val priceMicrosIntroductory: Long,
    val periodSubscription: String,
    val periodTrial: String,
    val trial: Boolean,
) : Purchase
