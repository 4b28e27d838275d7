/*
 * Lists each achievement with how many progress steps finish it and whether it is active. The two
 * explainer entries and NONE are switched off.
 */
package project.entity.achievement

import androidx.annotation.Keep

@Keep
enum class Achievement(val progressCount: Int, val isEnabled: Boolean = true) {
    FIRST_SUMMARY_CHAPTER(progressCount = 2),
    FINISH_FIRST_SUMMARY(progressCount = 1),
    READ_ALL_DAILY_INSIGHTS(progressCount = 1),
    REMEMBER_5_INSIGHTS(progressCount = 5),
    STREAK_3_DAY(progressCount = 3),
    STREAK_7_DAY(progressCount = 7),
    STREAK_14_DAY(progressCount = 14),
    FINISH_3_SUMMARY(progressCount = 3),
    FIRST_EXPLAINER_CHAPTER(progressCount = 1, isEnabled = false),
    FINISH_FIRST_EXPLAINER(progressCount = 1, isEnabled = false),
    /**
     * NONE is the default id of an AchievementProgress record, so it is kept disabled and given
     * the largest Int as its count.
     */
    NONE(progressCount = Int.MAX_VALUE, isEnabled = false)
}
