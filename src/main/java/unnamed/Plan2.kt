/*
 * Wraps a single PlanContent as a PlanItem, printed as Plan(plan=...).
 */
package unnamed

data class Plan2(val plan: PlanContent) : PlanItem {
    override fun toString(): String = "Plan(plan=$plan)"
}
