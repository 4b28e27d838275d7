/*
 * Launches AppActivity, pushes the cache screen into the fcv_app container through AppViewModel's
 * navigation, then presses back. The screen must be there after the push and gone after back.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.AppActivity
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cache screen closes through its view model's navigator when back is pressed. */
@RunWith(RobolectricTestRunner::class)
class CacheScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun backClosesTheScreen() {
        // The launcher activity is set up and idled before the test navigates, so its own first
        // navigation does not land after the test's.
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        idle()
        // The screen is keyed "cache". The Forward command adds it on top of the start screen.
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value =
            ScreenCommands(arrayOf(Forward(FragmentScreen("cache") { CacheScreenFragment() })))
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is CacheScreenFragment)

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back is sent through the activity's dispatcher. After idling, the container holds a
        // different fragment.
        assertFalse(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is CacheScreenFragment)
    }
}
