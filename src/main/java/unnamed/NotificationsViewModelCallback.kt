package unnamed

import feature.notifications.NotificationsViewModel
import project.entity.user.NotificationPreferences

/** What the notification settings do with their stream; kind 24: the stored preferences, shown. */
class NotificationsViewModelCallback(
    private val viewModel: NotificationsViewModel,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            24 -> viewModel.preferencesState.value = value as NotificationPreferences
        }
    }
}
