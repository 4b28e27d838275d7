/*
 * Subscription kinds, each mapped to the serialized name used in stored data.
 */
package project.entity.old.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable enum class SubscriptionType {

    @SerialName("TRIAL") TRIAL,

    @SerialName("PAID") PAID,

    @SerialName("INTERNAL") INTERNAL,

    /**
     * Serialized without the underscore that the constant name has.
     */
    @SerialName("PROMOCODE") PROMO_CODE,

    @SerialName("") NONE,
}
