/*
 * Payment states, each bound to a fixed serialized name for kotlinx.serialization.
 */
package project.entity.old.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable enum class PaymentStatus {

    /**
     * The serialized spelling differs from the constant name.
     */
    @SerialName("CHARGABLE") CHARGEABLE,

    @SerialName("CHARGED") CHARGED,

    @SerialName("CANCELED") CANCELED,

    @SerialName("REFUNDED") REFUNDED,

    @SerialName("FREE") FREE,

    @SerialName("") NONE,
}
