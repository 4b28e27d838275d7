/*
 * Derives the current and best streaks of achieved days from goal states keyed by day timestamp,
 * each computed once on first access. Both scans walk achieved dates newest first, so a Streak's
 * start is its newest day and its end its oldest; a day joins a run only when it is exactly one
 * day in milliseconds older than the run's end.
 */
package project.entity.old.system

import java.util.concurrent.TimeUnit
import kotlin.math.abs

import project.entity.system.Streak
import project.entity.user.GoalState

import unnamed.StartOfDay

data class Streaks(private val goalStates: Map<Long, GoalState>) {
    val current by lazy { findCurrent() }
    val best by lazy { findBest() }

    private fun findBest(): Streak {
        var bestStreak = Streak()
        var currentStreak = Streak()
        val achievedDates = goalStates.filterValues { it.achieved() }.keys
            .sortedByDescending { it }

        // With achieved days D, D minus one day and D minus three days, a run of two then a run of
        // one form, so the best streak counts two.
        achievedDates.forEach { ms ->
            if (currentStreak.count == 0) {
                currentStreak = Streak(start = ms, end = ms)
            }

            val diff = abs(currentStreak.end - ms)
            if (diff == TimeUnit.DAYS.toMillis(1)) {
                currentStreak = currentStreak.copy(end = ms)
            } else {
                if (currentStreak.count > bestStreak.count) {
                    bestStreak = currentStreak
                }

                currentStreak = Streak(start = ms, end = ms)
            }
        }

        // The last run is never closed inside the loop, so it is compared here.
        if (currentStreak.count > bestStreak.count) {
            bestStreak = currentStreak
        }

        return bestStreak
    }

    private fun findCurrent(): Streak {
        var streak = Streak()
        val timeYesterday = StartOfDay.today() - TimeUnit.DAYS.toMillis(1)
        val achievedDates = goalStates.filterValues { it.achieved() }.keys
            .sortedByDescending { it }

        achievedDates.forEach { ms ->
            if (ms >= StartOfDay.today() || ms == timeYesterday) {
                if (streak.start == 0L) {
                    streak = streak.copy(start = ms)
                }

                streak = streak.copy(end = ms)
            } else {
                val diff = abs(streak.end - ms)
                if (diff == TimeUnit.DAYS.toMillis(1)) {
                    streak = streak.copy(end = ms)
                } else {
                    // The streak is broken by a gap of more than one day
                    return streak
                }
            }
        }

        return streak
    }
}
