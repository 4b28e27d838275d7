/*
 * Serializable audience filter for a named boolean user attribute; toFilter maps the operator onto
 * the matching FilterBooleanValue and does not read filterContext.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkAudienceUserFilterBooleanAttribute(
    val name: String,
    val operator: FilterOperator,
    val values: List<String>,
) : NetworkAudienceFilter() {
    override fun toFilter(filterContext: FilterContext): FilterAttribute {
        // The when is an expression, so it must cover every FilterOperator; a new operator needs a
        // branch here.
        val value = when (operator) {
            FilterOperator.IS_TRUE -> FilterBooleanValue.IS_TRUE
            FilterOperator.IS_FALSE -> FilterBooleanValue.IS_FALSE
        }

        return BooleanFilterAttribute(
            name = name,
            value = value
        )
    }
}
