/*
 * Destination that carries the id of the plan that was clicked.
 */
package unnamed

data class PlanClickedEvent(val planId: String) : Destination
