/*
 * Product fields shared by one-time items and subscriptions, so code can handle both the same way.
 */
package project.billing.entities

import androidx.annotation.Keep

@Keep
interface Purchase {
    val sku: String
    val title: String
    val description: String
    val price: String
    val priceMicros: Long
    val currency: String
}
