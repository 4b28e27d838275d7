/*
 * Holds an experiment's group and the subscription product IDs for four billing periods, with
 * defaults used when a field is absent.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class IntelligenceType(
    val group: IntelligenceTypeGroup = IntelligenceTypeGroup.CONTROL,
    val weeklySubscription: String = "example_weekly_6_99",
    val monthlySubscription: String = "example_monthly_12_99_pro1",
    val threeMonthSubscription: String = "example_3months_29",
    val yearlySubscription: String = "example_annually_59_99_pro"
) {

    /**
     * True for group A or B, and false only for CONTROL.
     */
    fun isActive(): Boolean {
        return group != IntelligenceTypeGroup.CONTROL
    }

    enum class IntelligenceTypeGroup {
        CONTROL, A, B
    }
}
