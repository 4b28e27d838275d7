package unnamed

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class AchievementsTest {

    @Test
    fun theKeptProgressShowsFinishedAchievementsUnlocked() {
        val activity = openLink("pagewise://achievements", before = {
            RuntimeEnvironment.getApplication().getSharedPreferences("achievements", Context.MODE_PRIVATE).edit().putString(
                "progress",
                """{"progress":{"FINISH_FIRST_SUMMARY":{"id":"FINISH_FIRST_SUMMARY","progress":1,"finished":true},"STREAK_3_DAY":{"id":"STREAK_3_DAY","progress":2}}}""",
            ).commit()
        })

        val rows = activity.texts()
        assertEquals("Achievements", rows[0])
        assertEquals(
            listOf("first summary chapter (0/2)", "Unlocked: finish first summary (1/1)", "read all daily insights (0/1)", "remember 5 insights (0/5)", "streak 3 day (2/3)"),
            rows.subList(1, 6),
        )
    }
}
