/*
 * Holds progress keyed by enum constant names as strings.
 */
package project.entity.achievement

import androidx.annotation.Keep

@Keep
data class AchievementsProgress(val progress: Map<String, AchievementProgress> = emptyMap()) {
    fun progress(): Map<Achievement, AchievementProgress> {
        // valueOf throws IllegalArgumentException for any key that is not a constant name.
        return progress.mapKeys { Achievement.valueOf(it.key) }
    }
}
