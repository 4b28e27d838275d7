package unnamed

import android.widget.Checkable

/** A payment plan card that a plans container checks, one at a time. */
interface PaymentPlanCheckable : Checkable
