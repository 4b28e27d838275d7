/*
 * Backs the delete-account screen: it exposes a delete state holder and an event channel, and on
 * each reset logs an analytics event built from its context and the number 17.
 */
package feature.delete_account

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AnalyticsEvent8
import unnamed.DeleteUserUseCase
import unnamed.EventChannel
import unnamed.LiveDataHolder

class DeleteAccountViewModel(
    private val deleteUserUseCase: DeleteUserUseCase,
    private val analytics: Analytics
) : BaseViewModel(HeadwayContext.DELETE_ACCOUNT) {

    val deleteState = LiveDataHolder<Any>()
    val deleteCounter = EventChannel<Any>(1)

    override fun onReset() {
        analytics.logEvent(
            AnalyticsEvent8(context, 17)
        )
    }
}
