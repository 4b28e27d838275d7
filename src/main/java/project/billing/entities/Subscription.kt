/*
 * Data holder for a subscription product: the shared Purchase fields plus an introductory price as
 * text and micros, billing and trial periods as strings, and a trial flag.
 */
package project.billing.entities

import androidx.annotation.Keep

@Keep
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
    val trial: Boolean
) : Purchase
