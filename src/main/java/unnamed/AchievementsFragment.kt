/*
 * Renders the achievements list from the view model's state. Each time the state changes, the row
 * container is emptied and one text row is added per enabled achievement, in the order Achievement
 * declares them. The state maps each achievement to its progress; an achievement missing from the
 * map shows as locked with zero progress.
 */
package unnamed

import com.miretra.books.R
import feature.achievement.AchievementViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.entity.achievement.Achievement
import project.entity.achievement.AchievementProgress

/** The achievements: each enabled one with its progress, those finished unlocked. */
class AchievementsFragment : EngagementScreen(R.string.screen_achievements) {

    override val viewModel: AchievementViewModel by viewModel()

    override fun bindViewModel() {
        // Observed with the view's lifecycle, so rows are rebuilt only while the view exists.
        viewModel._state.observe(viewLifecycleOwner) { state ->
            @Suppress("UNCHECKED_CAST") val progress = state as Map<Achievement, AchievementProgress>
            // Cleared first, so a new state replaces the rows instead of adding to them.
            items.removeAllViews()
            Achievement.values().filter { it.isEnabled }.forEach { achievement ->
                val done = progress[achievement]
                // Every enabled achievement needs an entry in achievementTitles, or getValue
                // throws. Progress is capped at the count, so 5 of 3 shows as 3 of 3.
                val text = getString(
                    if (done?.finished == true) R.string.achievement_unlocked else R.string.achievement_locked,
                    getString(achievementTitles.getValue(achievement)),
                    minOf(done?.progress ?: 0, achievement.progressCount),
                    achievement.progressCount,
                )
                row(text)
            }
        }
    }
}

/** The words each achievement the app shows (the enabled ones) is shown under. */
val achievementTitles = mapOf(
    Achievement.FIRST_SUMMARY_CHAPTER to R.string.achievement_first_summary_chapter,
    Achievement.FINISH_FIRST_SUMMARY to R.string.achievement_finish_first_summary,
    Achievement.READ_ALL_DAILY_INSIGHTS to R.string.achievement_read_all_daily_insights,
    Achievement.REMEMBER_5_INSIGHTS to R.string.achievement_remember_5_insights,
    Achievement.STREAK_3_DAY to R.string.achievement_streak_3_day,
    Achievement.STREAK_7_DAY to R.string.achievement_streak_7_day,
    Achievement.STREAK_14_DAY to R.string.achievement_streak_14_day,
    Achievement.FINISH_3_SUMMARY to R.string.achievement_finish_3_summary,
)
