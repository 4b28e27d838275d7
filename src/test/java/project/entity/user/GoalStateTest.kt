/*
 * Checks how GoalState turns time read and key points read into a share of the day's goal, and its
 * achieved and in-progress flags.
 */
package project.entity.user

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A day's reading goal: time read, or key points read, count towards it. */
class GoalStateTest {

    private val twoMinutes = TimeUnit.MINUTES.toMillis(2)

    @Test
    fun keyPointsReadCountWhenTheyOutweighTheTimeRead() {
        val state = GoalState(goalMillis = twoMinutes, goalKeyPoints = 3, progressMillis = 1_000, progressKeyPoints = 2)

        // The expected value counts each key point as 40,001 ms: 2 points give 80,002 ms, which
        // outweighs the 1,000 ms read, and 80,002 × 100 / 120,000 is about 66.67 percent.
        assertEquals(2 * 40_001 * 100f / twoMinutes, state.progressPercentage(), 0.01f)
        assertTrue(state.inProgress())
        assertFalse(state.achieved())
    }

    @Test
    fun theGoalIsReachedByTimeAloneAndNeverPassesAHundredPercent() {
        val state = GoalState(goalMillis = twoMinutes, progressMillis = twoMinutes * 3)

        assertTrue(state.achieved())
        // Three times the goal still reads exactly 100.
        assertEquals(100f, state.progressPercentage(), 0f)
    }

    @Test
    fun nothingReadIsNoProgress() {
        val state = GoalState(goalMillis = twoMinutes)

        assertEquals(0f, state.progressPercentage(), 0f)
        // With nothing read the state is not in progress.
        assertFalse(state.inProgress())
    }
}
