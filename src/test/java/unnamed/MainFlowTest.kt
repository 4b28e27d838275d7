/*
 * Launches AppActivity as a returning user and checks work that reaches the screen after startup.
 * One test reads an achievement toast driven by saved preferences; the other checks the store page
 * opened when a review is asked for.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class MainFlowTest {

    private fun launch(): AppActivity =
        Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
            .setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 100 times with 20 ms sleeps, about two seconds, draining the looper each time,
     * since the toast may wait on work that finishes later. Returns null if no toast appears.
     */
    private fun awaitToast(): String? {
        repeat(100) {
            idle()
            ShadowToast.getTextOfLatestToast()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun homeShowsAnAchievementUnlockedOnce() {
        // Seeds saved progress with FINISH_FIRST_SUMMARY finished at 1 and STREAK_3_DAY at 2 and
        // not finished, so only the first is announced.
        RuntimeEnvironment.getApplication().getSharedPreferences("achievements", Context.MODE_PRIVATE).edit().putString(
            "progress",
            """{"progress":{"FINISH_FIRST_SUMMARY":{"id":"FINISH_FIRST_SUMMARY","progress":1,"finished":true},"STREAK_3_DAY":{"id":"STREAK_3_DAY","progress":2}}}""",
        ).commit()

        launch()
        assertEquals("Unlocked: First summary finished (1/1)", awaitToast())
        assertEquals(1, ShadowToast.shownToastCount())

        ShadowToast.reset()
        // A second launch with the same preferences must show no toast, so an unlocked achievement
        // is announced once.
        launch()
        Thread.sleep(200)
        idle()
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun theStoreReviewAskedForOpensTheStorePage() {
        val activity = launch()

        GlobalContext.get().get<MarketReviewManager>().listener!!.invoke()
        idle()

        assertEquals("market://details?id=com.miretra.books", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
