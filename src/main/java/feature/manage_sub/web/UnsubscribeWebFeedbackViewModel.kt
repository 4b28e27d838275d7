/*
 * Holds state for the web unsubscribe feedback screen: a content value, two string fields and the
 * last send outcome, with the provider and scheduler kept as public properties. It starts no
 * subscriptions itself, and a back press sends one context event.
 */
package feature.manage_sub.web

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.ContextEvent
import unnamed.FieldState
import unnamed.LiveValue
import unnamed.WebSubscriptionProvider

class UnsubscribeWebFeedbackViewModel(val webSubscriptionProvider: WebSubscriptionProvider, val scheduler: Scheduler, val eventSender: Analytics) : BaseViewModel(HeadwayContext.UNSUBSCRIBE_FEEDBACK) {

    val contentLiveData = LiveValue<Any?>()
    val reasonField = FieldState<String>(1)
    val detailsField = FieldState<String>(1)

    /** The last send's outcome, kept while the screen is re-created: null once cancelled, else why not. */
    val cancelFailure = LiveValue<Throwable?>()

    override fun onBackPressed() {
        eventSender.track(ContextEvent(headwayContext, 4))
    }
}
