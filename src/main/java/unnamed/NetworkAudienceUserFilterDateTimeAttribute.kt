/*
 * A serializable network form of a date-time audience rule, which toFilter turns into a
 * DateTimeAudienceFilter with the same name and values.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAudienceUserFilterDateTimeAttribute(
    val name: String,
    val operator: NetworkDateTimeOperator,
    val values: List<String>,
) : UserFilterAttribute() {
    /**
     * This when has no else branch, so each added NetworkDateTimeOperator constant stops
     * compilation until it is mapped here.
     */
    override fun toFilter(context: FilterContext): AudienceFilter = DateTimeAudienceFilter(name, when (operator) {
        NetworkDateTimeOperator.IS_EARLIER_THAN -> DateTimeFilterOperator.IS_EARLIER_THAN
        NetworkDateTimeOperator.IS_LATER_THAN -> DateTimeFilterOperator.IS_LATER_THAN
        NetworkDateTimeOperator.IS_ON_THE_DATE -> DateTimeFilterOperator.IS_ON_THE_DATE
        NetworkDateTimeOperator.IS_BETWEEN -> DateTimeFilterOperator.IS_BETWEEN
        NetworkDateTimeOperator.IS_NOT_BETWEEN -> DateTimeFilterOperator.IS_NOT_BETWEEN
    }, values)
}
