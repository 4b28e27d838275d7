/*
 * Onboarding step that shows three reminder switches and asks for the notification permission
 * before moving on. bindViewModel registers the permission launcher, gives each switch its own
 * NotificationSwitchCallback variant (0 to 2), and observes the view model's preferences through
 * variant 3. On continue, the permission is requested only when it is missing and the reminders
 * are not all off. Otherwise the journey host's view model receives JourneyNextAction. Views are
 * bound by id, and the view model comes from Koin through an unsynchronized lazy.
 */
package unnamed

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.miretra.books.R
import feature.onboarding_journey.steps.request_notifications.JourneyRequestNotificationsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import project.widget.SettingsNotificationSwitchView

class NotificationOnboardingFragment : AbstractStatefulController(R.layout.screen_onboarding_journey_request_notifications) {

    /**
     * Set in bindViewModel; calling onContinueClicked before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * No locking is used, and Koin resolves the view model on first read.
     */
    val viewModelLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { getViewModel<JourneyRequestNotificationsViewModel>() }

    val notificationTextView = bindView(R.id.tv_notification, this)

    val titleView = bindView(R.id.tv_title, this)

    val morningLearningSwitch = bindView(R.id.snv_morning_learning, this)

    val stayOnTrackSwitch = bindView(R.id.snv_stay_on_track, this)

    val diveDeeperSwitch = bindView(R.id.snv_dive_deeper, this)

    override fun bindViewModel() {
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this, 8)
        )

        (morningLearningSwitch.value as SettingsNotificationSwitchView)
            .setOnCheckedChangeListener(NotificationSwitchCallback(this, 0))

        (stayOnTrackSwitch.value as SettingsNotificationSwitchView)
            .setOnCheckedChangeListener(NotificationSwitchCallback(this, 1))

        (diveDeeperSwitch.value as SettingsNotificationSwitchView)
            .setOnCheckedChangeListener(NotificationSwitchCallback(this, 2))

        screenViewModel().preferences.observe(this, ObserverAdapter(NotificationSwitchCallback(this, 3), 11))
    }

    fun progressSteps() = 1

    override fun onContinueClicked(position: Int, count: Int) {
        // The permission is only requested when at least one reminder is on or no settings are loaded yet
        val allRemindersOff = screenViewModel().preferences.value?.diveDeeper == false &&
            screenViewModel().preferences.value?.morningLearning == false &&
            screenViewModel().preferences.value?.stayOnTrack == false
        val isNotificationsEnabled = !allRemindersOff

        // Example: with the permission denied and only diveDeeper on, the request is launched.
        // With the permission granted, or all three reminders off, the step advances straight
        // away.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED && isNotificationsEnabled
        ) {
            // This branch does not call onEvent; what happens next is left to the permission
            // result callback registered in bindViewModel.
            requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // If journeyHost() or its view model is null, the call is skipped and the step does
            // not advance.
            journeyHost()?.createViewModel()?.onEvent(JourneyNextAction)
        }
    }

    fun screenViewModel(): JourneyRequestNotificationsViewModel {
        // The lazy must produce a JourneyRequestNotificationsViewModel, otherwise this cast throws.
        return viewModelLazy.value as JourneyRequestNotificationsViewModel
    }

    /**
     * Delegates to screenViewModel, so both return the same lazily created instance.
     */
    override val viewModel: JourneyRequestNotificationsViewModel
        get() = screenViewModel()

    override fun getExpectedId() = 1
}
