/*
 * Backs a notification settings screen. activeState is set once from the current access, and the
 * stored preferences are loaded on the given scheduler and passed through ViewModelCallback.
 * onPause writes whatever preferences are held back to the repository. The load is tracked with
 * trackJob, while the save runs with an EmptyConsumer and is not tracked.
 */
package feature.notifications

import project.analytics.events.HeadwayContext
import project.entity.user.NotificationPreferences
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.EmptyConsumer
import unnamed.LiveDataHolder
import unnamed.NotificationPreferencesRepository
import unnamed.NotificationPreferencesSource
import unnamed.RxUtils
import unnamed.Scheduler
import unnamed.ScreenEvent
import unnamed.ViewModelCallback

class NotificationsViewModel(
    accessManager: AccessManager,
    scheduler: Scheduler,
    val notificationPreferencesRepository: NotificationPreferencesRepository,
    val analytics: Analytics
) : BaseViewModel(
    HeadwayContext.NOTIFICATIONS
) {

    val activeState = LiveDataHolder<Boolean>()
    /**
     * Starts with a default NotificationPreferences, so onPause has a value to save even before
     * the load finishes.
     */
    val preferencesState = LiveDataHolder<NotificationPreferences>(
        NotificationPreferences()
    )

    init {
        // Read once at creation; later access changes do not update it.
        activeState.value = accessManager.currentAccess().isActive

        val preferences = (notificationPreferencesRepository as NotificationPreferencesSource).observe()
            .observeOn(scheduler)
        trackJob(RxUtils.subscribeSingle(preferences, ViewModelCallback(this, 24)))
    }

    override fun onReset() {
        analytics.log(
            ScreenEvent(context, 7)
        )
    }

    override fun onPause() {
        super.onPause()
        // Returns without saving when the holder has no value.
        val preferences = preferencesState.value ?: return

        RxUtils.subscribeCompletable(
            (notificationPreferencesRepository as NotificationPreferencesSource).save(preferences),
            EmptyConsumer.INSTANCE
        )
    }
}
