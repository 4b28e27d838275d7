/*
 * Serializable string-attribute user filter that becomes an audience predicate: its condition is
 * mapped to a StringOperator and paired with the attribute name and values.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAudienceUserFilterStringAttribute(val name: String, val operator: Condition, val values: List<String>) :
    UserFilterAttribute() {
    override fun toPredicate(context: FilterContext): AudienceFilter? {
        val filterOperator =
            when (operator.ordinal) {
                0 -> StringOperator.IS_EQUAL
                1 -> StringOperator.IS_NOT_EQUAL
                2 -> StringOperator.CONTAINS
                3 -> StringOperator.DOES_NOT_CONTAIN
                4 -> StringOperator.EXISTS
                5 -> StringOperator.DOES_NOT_EXIST
                6 -> StringOperator.ANY
                else -> {
                    Assertions.noWhenBranchMatched()
                    return null
                }
            }
        return ValueCondition(name, filterOperator, values)
    }
}
