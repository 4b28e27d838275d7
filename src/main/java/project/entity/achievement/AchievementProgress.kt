/*
 * Records one achievement's progress count, finished flag and last update time in milliseconds.
 */
package project.entity.achievement

import androidx.annotation.Keep

@Keep
data class AchievementProgress(
    val id: Achievement = Achievement.NONE,
    val progress: Int = 0,
    val finished: Boolean = false,
    val updatedAt: Long = System.currentTimeMillis()
) {

    operator fun compareTo(p: AchievementProgress): Int {
        return when {
            this.id != p.id -> -1
            // Booleans order false before true, so this branch needs this unfinished and p
            // finished; for example, 1/false against 2/true gives 1.
            this.progress < p.progress && this.finished < p.finished -> 1
            else -> 0
        }
    }

}
