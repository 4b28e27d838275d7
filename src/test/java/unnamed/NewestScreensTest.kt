/*
 * Checks that the infographics screen, opened on its own, leaves the fragment manager when back is
 * pressed.
 */
package unnamed

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewestScreensTest {

    @Test
    fun theInfographicsCloseThroughTheirViewModel() {
        val activity = openFromStart { InfographicsFragment() }
        assertTrue(activity.screen() is InfographicsFragment)
        // Goes through the activity's dispatcher, as the system back button does.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertFalse(activity.supportFragmentManager.fragments.any { it is InfographicsFragment })
    }
}
