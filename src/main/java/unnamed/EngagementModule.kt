package unnamed

import feature.achievement.AchievementViewModel
import feature.challenge.ChallengeViewModel
import feature.home.profile.change_goals.ChangeGoalsViewModel
import feature.challenge.growth_challenge.preview.GrowthChallengePreviewViewModel
import feature.notifications.NotificationsViewModel
import feature.repeat.repeat.RepeatViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The container's definitions for streaks, challenges, repetition and the settings. */
val engagementModule = module {
    viewModel { AchievementViewModel(get(), get(), AndroidSchedulers.mainThread()) }
    viewModel { NotificationsViewModel(get(), get(), get(), get()) }
    viewModel { RepeatViewModel(get(), get(), get(), get()) }
    single { GrowthChallengeManager(get()) }
    viewModel { ChangeGoalsViewModel(get(), get(), AndroidSchedulers.mainThread()) }
    viewModel { (challengeId: String) ->
        GrowthChallengePreviewViewModel(challengeId, get(), get(), get(), get(), get(), AndroidSchedulers.mainThread())
    }
    viewModel { (challengeId: String) -> ChallengeViewModel(challengeId, get(), get(), get(), get()) }
}
