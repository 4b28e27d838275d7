/*
 * Checks the notification settings screen inside the launched app activity. The screen is opened
 * by writing a ScreenCommands to AppViewModel's navigation with a FragmentScreen that builds
 * ShadowlessSettingsNotificationsFragment: Forward adds it on top of the start screen, while
 * Replace swaps it in for the start screen. The first test stores preferences through
 * NotificationPreferencesRepository, checks that the switches show them, toggles two rows and
 * reads the stored value after pause; the second checks that the toolbar's back button finishes
 * the activity when the settings are the only screen.
 */
package feature.notifications

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import app.AppActivity
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import project.entity.user.NotificationPreferences
import project.widget.SecNavigationView
import unnamed.AppViewModel
import unnamed.NotificationPreferencesRepository
import unnamed.ScreenCommands
import unnamed.ShadowlessSettingsNotificationsFragment

/** The notification settings: the reminders the user has chosen, switched and kept. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Every setting row holds its own switch under the shared id switch_settings_notification, so
     * the search must start from the row.
     */
    private fun AppActivity.switchOf(id: Int) = findViewById<View>(id).findViewById<SwitchCompat>(R.id.switch_settings_notification)

    @Test
    fun theStoredRemindersShowAndASwitchedOneIsKeptWhenTheScreenPauses() {
        val controller = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        val repository = GlobalContext.get().get<NotificationPreferencesRepository>()
        // Stored after setup but before the screen is opened, so the fragment finds these values
        // when it is created.
        repository.save(NotificationPreferences(morningLearning = true, keepItUp = false, stayOnTrack = true, diveDeeper = true)).blockingAwait()
        val activity = controller.get()
        // ViewModelProvider on the activity returns the AppViewModel the activity itself holds;
        // setting its navigation value issues the command.
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value =
            ScreenCommands(arrayOf(Forward(FragmentScreen("settings_notifications") { ShadowlessSettingsNotificationsFragment() })))
        idle()

        assertTrue(activity.switchOf(R.id.snv_screen_settings_notifications_morning_learning).isChecked)
        assertFalse(activity.switchOf(R.id.snv_screen_settings_notifications_keep_it_up).isChecked)
        // Without a subscription the streak reminder is offered in place of "stay on track".
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.snv_screen_settings_notifications_keep_it_up).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.snv_screen_settings_notifications_stay_on_track).visibility)

        // A click on a row flips its switch: dive deeper goes from true to false, keep it up from
        // false to true.
        activity.findViewById<View>(R.id.snv_screen_settings_notifications_dive_deeper).performClick()
        activity.findViewById<View>(R.id.snv_screen_settings_notifications_keep_it_up).performClick()
        // Pausing the activity pauses the fragment, which is when the switched values are to be
        // kept; idle runs any work this posted.
        controller.pause()
        idle()

        // Only the two toggled values differ from those stored; stayOnTrack keeps true although
        // its row is hidden.
        assertEquals(
            NotificationPreferences(morningLearning = true, keepItUp = true, stayOnTrack = true, diveDeeper = false),
            repository.observe().blockingGet(),
        )
    }

    @Test
    fun theBackButtonLeavesTheScreenThroughItsViewModel() {
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        idle()
        // The settings as the only screen: leaving it leaves the app.
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value =
            ScreenCommands(arrayOf(Replace(FragmentScreen("settings_notifications") { ShadowlessSettingsNotificationsFragment() })))
        idle()
        // Confirms the activity is not already finishing, so the later assertion can only come
        // from the back click.
        assertFalse(activity.isFinishing)

        // The back button sits inside the SecNavigationView that serves as the screen's toolbar.
        activity.findViewById<SecNavigationView>(R.id.toolbar_screen_settings_notifications)
            .findViewById<View>(R.id.btn_layout_sec_navigation_back).performClick()
        idle()

        assertTrue(activity.isFinishing)
    }
}
