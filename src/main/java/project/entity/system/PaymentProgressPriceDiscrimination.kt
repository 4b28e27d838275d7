/*
 * Holds an experiment group plus a regular and a discounted product id, each with a default value.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class PaymentProgressPriceDiscrimination(
    val group: Group = Group.CONTROL,
    val productId: String = "headway_annually_59_99_trial7",
    val discountedProductId: String = "headway_annually_99_99_trial7"
) {
    /**
     * Three possible groups; an instance falls back to CONTROL when no group is passed in.
     */
    enum class Group {
        CONTROL,
        A,
        B,
    }
}
