package unnamed

import android.widget.Checkable
import project.billing.entities.Subscription

/** A checkable plan card that shows one subscription; the getter throws before one is set. */
interface PaymentPlanVariant : Checkable {
    fun getPaymentInfo(): Subscription
}
