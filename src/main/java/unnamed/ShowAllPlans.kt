/*
 * Serializable text for a plans section: title, subtitle and button label.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ShowAllPlans(
    val title: String,
    val subtitle: String,
    val buttonTitle: String,
) {
    companion object
}
