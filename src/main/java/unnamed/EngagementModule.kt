package unnamed

import feature.challenge.ChallengeViewModel
import feature.notifications.NotificationsViewModel
import feature.repeat.repeat.RepeatViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The container's definitions for streaks, challenges, repetition and the settings. */
val engagementModule = module {
    viewModel { NotificationsViewModel(get(), get(), get(), get()) }
    viewModel { RepeatViewModel(get(), get(), get(), get()) }
    viewModel { (challengeId: String) -> ChallengeViewModel(challengeId, get(), get(), get(), get()) }
}
