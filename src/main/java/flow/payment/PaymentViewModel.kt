/*
 * Ties the payment screen's view model to the PAYMENT context and overrides its ON_START hook with
 * an empty body.
 */
package flow.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

class PaymentViewModel : BaseViewModel(HeadwayContext.PAYMENT) {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() = Unit
}
