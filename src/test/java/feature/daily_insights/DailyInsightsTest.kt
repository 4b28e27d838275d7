package feature.daily_insights

import android.content.Intent
import android.os.Looper
import android.view.View
import app.AppActivity
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.DailyInsightsFragment
import unnamed.ReturningUserApp

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class DailyInsightsTest {

    @Test
    fun theDayInsightsOpenFromForYouAndSayTheyCouldNotBeLoaded() {
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tv_screen_home_for_you_insights).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is DailyInsightsFragment)
        assertEquals("The day's insights come from the content service, which is not available", ShadowToast.getTextOfLatestToast())
    }
}
