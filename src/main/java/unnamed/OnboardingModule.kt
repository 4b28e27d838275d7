package unnamed

import feature.authorization.create_account.CreateAccountViewModel
import feature.authorization.login_email.LoginEmailViewModel
import feature.authorization.reset_password.ResetPasswordViewModel
import feature.onboarding_journey.JourneyViewModel
import feature.onboarding_journey.steps.additional_setup.JourneyAdditionalSetupViewModel
import feature.onboarding_journey.steps.areas_prioritization.JourneyAreasPrioritizationViewModel
import feature.onboarding_journey.steps.commitment_to_streak.JourneyCommitmentToStreakViewModel
import feature.onboarding_journey.steps.daily_goal.JourneyDailyGoalViewModel
import feature.onboarding_journey.steps.gender.JourneyGenderViewModel
import feature.onboarding_journey.steps.life_goals.JourneyLifeGoalsViewModel
import feature.onboarding_journey.steps.request_notifications.JourneyRequestNotificationsViewModel
import feature.onboarding_journey.steps.statement.JourneyStatementViewModel
import feature.onboarding_journey.steps.time_period.JourneyTimePeriodViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The onboarding journey's definitions: its host's view model and its steps' ones. */
val onboardingModule = module {
    viewModel { JourneyViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { JourneyGenderViewModel(get(), get(), get()) }
    viewModel { JourneyLifeGoalsViewModel(get(), get(), get()) }
    viewModel { JourneyAreasPrioritizationViewModel(get(), get(), get()) }
    viewModel { JourneyDailyGoalViewModel(get(), get()) }
    viewModel { JourneyAdditionalSetupViewModel(get(), get()) }
    viewModel { JourneyTimePeriodViewModel(get(), get()) }
    viewModel { JourneyRequestNotificationsViewModel(get(), get()) }
    viewModel { JourneyStatementViewModel(get()) }
    viewModel { DailyGoalViewModel(get(), get()) }
    viewModel { JourneyCommitmentToStreakViewModel(get(), get(), get()) }
}

/** The sign-in screens' definitions: their view models and what signs in. */
val authModule = module {
    single { SignInByEmailProviderUseCase(get()) }
    single { SignUpByEmailProviderUseCase(get()) }
    single { UpdateDisplayNameUseCase(get()) }
    single { RestoreEmailUseCase(get()) }
    viewModel { LoginEmailViewModel(get(), get(), get()) }
    viewModel { CreateAccountViewModel(get(), get(), get(), get()) }
    viewModel { ResetPasswordViewModel(get(), get(), get()) }
    viewModel { AuthViewModel(get(), get()) }
}
