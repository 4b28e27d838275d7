/*
 * Routes a started app to InfographicsEmailCongratScreen through the AppViewModel's navigation
 * value and checks its title text. It then clicks the screen's call to action and expects no added
 * instance to remain.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.AppActivity
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfographicsEmailCongratScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun congratsShowAndTheirCallToActionLeavesThem() {
        val controller = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        val activity = controller.get()
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value =
            ScreenCommands(arrayOf(Forward(FragmentScreen("infographics_email_congrat") { InfographicsEmailCongratScreen() })))
        idle()
        // single() fails the test unless the fragment manager holds exactly one instance.
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<InfographicsEmailCongratScreen>().single()
        // The title is read as the second child of the subtitle's parent group, so this check
        // depends on that layout order.
        assertEquals(
            activity.getString(R.string.infographics_email_congrat_title),
            (screen.requireView().findViewById<TextView>(R.id.tv_screen_infographics_email_congrat_subtitle).parent as android.view.ViewGroup)
                .let { (it.getChildAt(1) as TextView).text.toString() }
        )
        screen.ctaButton.value.performClick()
        idle()
        // Only added instances count, so a fragment that is still listed but no longer added
        // passes.
        assertNull(activity.supportFragmentManager.fragments.filterIsInstance<InfographicsEmailCongratScreen>().firstOrNull { it.isAdded })
    }
}
