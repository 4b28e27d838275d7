/*
 * Screen event carrying the id of the plan the user picked.
 */
package unnamed

data class PlanClicked(val planId: String) : ScreenEvent
