/*
 * Checks the achievements screen for a returning user whose saved progress is put into shared
 * preferences before the screen opens. The assertions compare the screen's text rows in order: the
 * title first, then one row per achievement.
 */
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
        // The preferences are written in the before hook so the progress is already stored when
        // the link opens the screen. commit() writes synchronously, so nothing is left pending
        // when the activity starts.
        val activity = openLink("pagewise://achievements", before = {
            RuntimeEnvironment.getApplication().getSharedPreferences("achievements", Context.MODE_PRIVATE).edit().putString(
                "progress",
                """{"progress":{"FINISH_FIRST_SUMMARY":{"id":"FINISH_FIRST_SUMMARY","progress":1,"finished":true},"STREAK_3_DAY":{"id":"STREAK_3_DAY","progress":2}}}""",
            ).commit()
        })

        val rows = activity.texts()
        assertEquals("Achievements", rows[0])
        // An achievement with no saved entry shows 0 as its progress. The finished entry gets the
        // "Unlocked:" prefix. The streak keeps its stored 2 out of 3.
        assertEquals(
            listOf("First chapter read (0/2)", "Unlocked: First summary finished (1/1)", "All the day's insights read (0/1)", "5 insights remembered (0/5)", "3-day streak (2/3)"),
            rows.subList(1, 6),
        )
    }
}
