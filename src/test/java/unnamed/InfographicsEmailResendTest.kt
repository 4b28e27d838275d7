/*
 * Stores an email in the user_properties shared preferences before the app starts, then routes to
 * InfographicsEmailResendFragment. It checks that the email shows in the subtitle view, clicks the
 * call to action and expects the screen to be gone.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.AppActivity
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfographicsEmailResendTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theResendScreenShowsTheKeptEmailAndItsCallToActionLeavesIt() {
        // commit writes synchronously, so the value is stored before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_properties", Context.MODE_PRIVATE)
            .edit().putString("email", "reader@example.org").commit()
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        idle()
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value =
            ScreenCommands(arrayOf(Forward(FragmentScreen("infographics_email_resend") { InfographicsEmailResendFragment() })))
        idle()
        // Counts only added instances, so a removed screen the manager still tracks is not
        // counted.
        fun screens() = activity.supportFragmentManager.fragments.filterIsInstance<InfographicsEmailResendFragment>().filter { it.isAdded }
        val screen = screens().single()
        // The resend screen uses the congrat screen's view ids, so the email is read from the
        // congrat subtitle id.
        assertEquals("reader@example.org", screen.requireView().findViewById<TextView>(R.id.tv_screen_infographics_email_congrat_subtitle).text.toString())

        screen.requireView().findViewById<TextView>(R.id.btn_screen_infographics_email_congrat_cta).performClick()
        idle()
        assertTrue(screens().isEmpty())
    }
}
