/*
 * Checks that GoalsTracker counts reading time toward the user's daily goal and keeps it. A
 * one-minute goal is stored, and about 20 ms of text reading is tracked. A second tracker built on
 * the same context reads the stored progress. The test also expects exactly one new-activity event
 * despite a repeated stop.
 */
package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import project.entity.book.Format
import project.entity.user.User

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoalsTrackerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val users = UserRepository(context, SubscriptionRepository(context))

    // Reading time counts toward the user's daily goal and is kept for the rest of the day.
    @Test
    fun readingTimeCountsTowardTheDailyGoal() {
        // 60 000 ms is a one-minute daily goal.
        users.update(User(goalMillis = 60_000))
        val tracker = GoalsTracker(context, users)
        // Subscribed before tracking starts, so every activity event is recorded.
        val activity = tracker.hasNewActivity.test()

        tracker.startTracking(Format.TEXT)
        // The 20 ms sleep is the minimum progress the test expects.
        Thread.sleep(20)
        tracker.stopTracking(Format.TEXT)
        // A second stop with no start in between must not count again or emit another event.
        tracker.stopTracking(Format.TEXT)

        // A new tracker has only stored progress to read, which shows the time is kept.
        val today = GoalsTracker(context, users).goalProgress.blockingFirst()
        assertEquals(60_000, today.goalMillis)
        assertTrue(today.progressMillis >= 20)
        assertTrue(today.inProgress())
        // One start and stop gives exactly one activity event.
        assertEquals(1, activity.values().size)
    }
}
