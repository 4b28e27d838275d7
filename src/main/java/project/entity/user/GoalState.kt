/*
 * Firestore-mapped record of one day's goal and progress, where progress may be logged as time or
 * as key points. Every query goes through progressMsFixed, which takes whichever credit is larger,
 * so achievement, percentages and remaining values agree.
 */
package project.entity.user

import java.util.concurrent.TimeUnit
import kotlin.math.max

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import unnamed.StartOfDay

@IgnoreExtraProperties
data class GoalState(
    /**
     * Date of goal
     */
    @PropertyName("date")
    @JvmField
    val date: Long = StartOfDay.today(),
    /**
     * Goal value in [TimeUnit.MILLISECONDS]
     */
    @PropertyName("goal")
    @JvmField
    val goalMillis: Long = TimeUnit.MINUTES.toMillis(2),
    /**
     * Number of key points
     */
    @PropertyName("goalKeyPoints")
    @JvmField
    internal val goalKeyPoints: Int = 3,
    /**
     * [TimeUnit.MILLISECONDS]
     */
    @PropertyName("progress")
    @JvmField
    internal val progressMillis: Long = 0,
    /**
     * Number of key points
     */
    @PropertyName("progressKeyPoints")
    @JvmField
    internal val progressKeyPoints: Int = 0
) {
    /**
     * Takes the larger of the measured time and the key-point credit. With the defaults, each key
     * point counts 120000 / 3 + 1 = 40001 ms, rounded.
     */
    private fun progressMsFixed() =
        max((goalMillis.toFloat() / goalKeyPoints + 1).roundToLong() * progressKeyPoints, progressMillis)

    /**
     * Three key points with the defaults give 120003 ms, reaching the 120000 ms goal.
     */
    fun achieved() = progressMsFixed() >= goalMillis

    fun inProgress() = progressPercentage() > 0f

    fun progressPercentage(): Float {
        val progress = progressMsFixed()
        val goal = goalMillis

        if (progress >= goal) return 100f

        // One key point with the defaults gives 40001 ms, about 33.3 percent.
        return (progress * 100f / goal).coerceIn(0f, 100f)
    }

    /**
     * Divides by whole milliseconds per key point: 80000 ms left over 40000 gives 2.
     */
    fun remainingKeyPoints() = (remainingMillis().toFloat() / (goalMillis / goalKeyPoints)).roundToInt()

    fun remainingMillis() = max(0L, goalMillis - progressMsFixed())

    /**
     * Not clamped, so it goes below zero once progress passes the goal.
     */
    fun remainingPercentage() = 100f - progressMsFixed() * 100f / goalMillis

    /**
     * Each side is truncated to whole seconds before subtracting.
     */
    fun remainingSeconds() = TimeUnit.MILLISECONDS.toSeconds(goalMillis) -
        TimeUnit.MILLISECONDS.toSeconds(progressMsFixed())
}
