/*
 * Serializable numeric user attribute filter that becomes a ValueCondition carrying its name, its
 * values and the NumericOperator matching its comparison operator.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class UserFilterNumberAttribute(
    val name: String,
    val operator: ComparisonOperator,
    val values: List<Double>,
) : UserFilterAttribute() {

    override fun toFilter(context: FilterContext): AudienceFilter {
        // The mapping follows ComparisonOperator's declaration order: ordinal 3 becomes
        // IS_GREATER_THAN_OR_EQUAL, so reordering that enum changes the condition built, and any
        // ordinal past 7 throws.
        val filterType = when (operator.ordinal) {
            0 -> NumericOperator.IS_EQUAL
            1 -> NumericOperator.IS_NOT_EQUAL
            2 -> NumericOperator.IS_GREATER_THAN
            3 -> NumericOperator.IS_GREATER_THAN_OR_EQUAL
            4 -> NumericOperator.IS_LESS_THAN
            5 -> NumericOperator.IS_LESS_THAN_OR_EQUAL
            6 -> NumericOperator.IS_BETWEEN
            7 -> NumericOperator.IS_NOT_BETWEEN
            else -> throw NoWhenBranchMatchedException()
        }

        return ValueCondition(name, filterType, values)
    }

    override fun toString(): String =
        "NetworkAudienceUserFilterNumberAttribute(name=$name, operator=$operator, values=$values)"
}
