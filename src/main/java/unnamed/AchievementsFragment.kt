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
        viewModel._state.observe(viewLifecycleOwner) { state ->
            @Suppress("UNCHECKED_CAST") val progress = state as Map<Achievement, AchievementProgress>
            items.removeAllViews()
            Achievement.values().filter { it.isEnabled }.forEach { achievement ->
                val done = progress[achievement]
                val text = getString(
                    if (done?.finished == true) R.string.achievement_unlocked else R.string.achievement_locked,
                    achievement.name.lowercase().replace('_', ' '),
                    minOf(done?.progress ?: 0, achievement.progressCount),
                    achievement.progressCount,
                )
                row(text)
            }
        }
    }
}
