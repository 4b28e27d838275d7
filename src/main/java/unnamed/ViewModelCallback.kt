package unnamed

import feature.infographic_upsell.email.resend.InfographicsUpsellResendViewModel
import feature.notifications.NotificationsViewModel
import project.entity.user.NotificationPreferences

/**
 * The view models' callbacks for what their Rx sources emit, one class for many (the shrinker
 * merged them): [kind] selects what is done with each item on [owner], the subscribing view model.
 */
class ViewModelCallback(private val owner: Any, private val kind: Byte) : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        when (kind.toInt()) {
            // The saved notification preferences, shown by the settings screen's switches.
            // The infographics resend screen's address: the user's email.
            23 -> (owner as InfographicsUpsellResendViewModel).resendState.value = item as String
            24 -> (owner as NotificationsViewModel).preferencesState.value = item as NotificationPreferences
            else -> throw IllegalStateException("no view model callback of kind $kind")
        }
        return Unit
    }
}
