/*
 * Plain data holder for a one-time store product, with only the fields the Purchase contract
 * requires.
 */
package project.billing.entities

import androidx.annotation.Keep

@Keep
data class Inapp(
    override val sku: String,
    override val title: String,
    override val description: String,
    override val price: String,
    override val priceMicros: Long,
    override val currency: String
) : Purchase
