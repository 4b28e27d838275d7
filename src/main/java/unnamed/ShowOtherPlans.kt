/*
 * PlansAction carrying a SubsAlt, compared by value as a data class.
 */
package unnamed

data class ShowOtherPlans(val subsAlt: SubsAlt) : PlansAction
