package unnamed

/**
 * Being a data class, two events with the same planId compare equal.
 */
data class PlanClicked(val planId: String) : Destination
