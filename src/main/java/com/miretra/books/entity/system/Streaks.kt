/*
 * Finds the current and longest runs of consecutive reached goal days in a map keyed by day
 * timestamps. Both runs are computed once in init from the reached keys, sorted newest first, and
 * after that they are only read.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep
import com.miretra.books.entity.user.GoalState
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import unnamed.isReached
import unnamed.today

@Keep
data class Streaks(
    private val goalStates: Map<Long, GoalState>,
) {

    /**
     * These are body properties, not constructor properties, so data class equality and copy
     * compare only goalStates.
     */
    private var current: Streak = Streak()
    private var best: Streak = Streak()

    init {
        current = findCurrent()
        best = findBest()
    }

    fun current() = current

    fun best() = best

    /**
     * Checks if [best] and [current] streaks are the same
     */
    fun bestIsCurrent() = current == best

    /**
     * Walks the reached days newest first. Today and yesterday always join the run, and any other
     * day joins only if it is exactly one day before the current end. For example, today,
     * yesterday and three days ago give start today and end yesterday. The return inside the
     * inline forEach exits the whole function at the first gap.
     */
    private fun findCurrent(): Streak {
        var streak = Streak()
        goalStates
            .filterValues { it.isReached() }
            .keys
            .toList()
            .sortedByDescending { it }
            .forEach {
                if (it >= today() || it == today() - TimeUnit.DAYS.toMillis(1)) {
                    if (streak.start == 0L) {
                        streak = streak.copy(start = it)
                    }

                    streak = streak.copy(end = it)
                    return@forEach
                }

                val diff: Long = Math.abs(streak.end - it)
                if (diff == TimeUnit.DAYS.toMillis(1)) {
                    streak = streak.copy(end = it)
                } else {
                    return streak
                }
            }

        return streak
    }

    /**
     * Splits the sorted days into runs of one-day steps. A finished run replaces best only if its
     * count() is strictly greater, so on a tie the newer run is kept. The final return also weighs
     * the last run.
     */
    private fun findBest(): Streak {
        var best = Streak()
        var currentBest = Streak()
        goalStates
            .filterValues { it.isReached() }
            .keys
            .toList()
            .sortedByDescending { it }
            .forEach {
                if (currentBest.count() == 0) {
                    currentBest = Streak(start = it, end = it)
                }

                if (abs(currentBest.end - it) == TimeUnit.DAYS.toMillis(1)) {
                    currentBest = currentBest.copy(end = it)
                } else {
                    if (currentBest.count() > best.count()) {
                        best = currentBest
                    }

                    currentBest = Streak(start = it, end = it)
                }
            }

        return if (currentBest.count() > best.count()) currentBest else best
    }

}
