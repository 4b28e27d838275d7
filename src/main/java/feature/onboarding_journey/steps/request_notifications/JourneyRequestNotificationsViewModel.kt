/*
 * Notification step: holds the user's notification preferences, starting from a default
 * NotificationPreferences, and saves them when the screen pauses; each resume sends a step view
 * event.
 */
package feature.onboarding_journey.steps.request_notifications

import project.analytics.events.HeadwayContext
import project.entity.user.NotificationPreferences
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.JourneyStepViewEvent
import unnamed.LiveDataHolder
import unnamed.NoOpSubscriber
import unnamed.NotificationPreferencesRepository
import unnamed.NotificationPreferencesStore
import unnamed.Subscriptions

class JourneyRequestNotificationsViewModel(
        private val notificationPreferencesRepository: NotificationPreferencesRepository,
        private val analytics: Analytics
): BaseViewModel(HeadwayContext.JOURNEY_NOTIFICATIONS) {

    val preferences = LiveDataHolder(NotificationPreferences())

    override fun onPause() {
        super.onPause()

        val prefs = preferences.value ?: return
        // The repository given to the constructor must also be a NotificationPreferencesStore, or
        // this cast throws; the save's success or error is ignored, and it runs on every pause
        // with a value, changed or not.
        Subscriptions.subscribe((notificationPreferencesRepository as NotificationPreferencesStore).save(prefs), NoOpSubscriber)
    }

    override fun onResume() {
        analytics.track(JourneyStepViewEvent(state, 13))
    }

}
