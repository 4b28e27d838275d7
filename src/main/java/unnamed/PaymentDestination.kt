/*
 * Payment destination holding a subscription product and an other-plans flag, with value equality
 * and a hash built from both fields.
 */
package unnamed

class PaymentDestination(
	val product: SubscriptionDetails,
	val showOtherPlans: Boolean,
) : DataState("payment") {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PaymentDestination) return false
		if (product != other.product) return false
		return showOtherPlans == other.showOtherPlans
	}

	override fun hashCode(): Int = product.hashCode() * 31 + showOtherPlans.hashCode()

	override fun toString(): String = "Payment(product=$product, showOtherPlans=$showOtherPlans)"

}
