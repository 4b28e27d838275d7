package unnamed

import android.widget.Checkable
import project.billing.entities.Subscription

/** A checkable plan card that shows one subscription. */
interface PaymentPlan : Checkable {
    val paymentInfo: Subscription
}
