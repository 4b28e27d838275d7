/*
 * Payment providers whose capitalized serialized names map to upper-case constants.
 */
package project.entity.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable enum class PaymentProvider {

    @SerialName("Apple") APPLE,

    @SerialName("Google") GOOGLE,

    @SerialName("Solid") SOLID,

    @SerialName("") NONE
}
