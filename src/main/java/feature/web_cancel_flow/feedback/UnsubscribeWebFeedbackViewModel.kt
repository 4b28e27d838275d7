/*
 * Screen view model for web unsubscribe feedback. It holds a SelectionState named reasonSelection
 * and two LiveState holders, primaryOptions and secondaryOptions, and it reports a ScreenEvent
 * when screen tracking is triggered.
 */
package feature.web_cancel_flow.feedback

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.FeedbackRepository
import unnamed.LiveState
import unnamed.Navigator
import unnamed.ScreenEvent
import unnamed.SelectionState

class UnsubscribeWebFeedbackViewModel(
    val navigator: Navigator,
    val analytics: Analytics,
    val repository: FeedbackRepository
) : BaseViewModel(HeadwayContext.UNSUBSCRIBE_FEEDBACK) {

    val reasonSelection = SelectionState()

    val primaryOptions = LiveState()
    val secondaryOptions = LiveState()

    /**
     * This override of the BaseViewModel hook adds one ScreenEvent, built from screenContext, to
     * analytics on each call.
     */
    override fun trackScreen() {
        analytics += ScreenEvent(screenContext, 8)
    }
}
