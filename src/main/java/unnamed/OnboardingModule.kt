/*
 * Declares three Koin modules: one for the onboarding journey's view models, one for the sign-in
 * screens' view models and their use cases, and one for the other onboarding and paywall screens'
 * view models. Definitions written as viewModel { } pass each constructor argument by hand, and
 * get() resolves it by type from the container when the instance is created. viewModelOf(::Class)
 * does the same for every constructor parameter automatically. These modules must be loaded
 * together with the modules that define the types get() asks for, or resolution fails when a
 * screen first requests its view model.
 */
package unnamed

import feature.authorization.create_account.CreateAccountViewModel
import feature.authorization.login_email.LoginEmailViewModel
import feature.authorization.reset_password.ResetPasswordViewModel
import feature.onboarding_journey.JourneyViewModel
import feature.onboarding_journey.steps.additional_questions.JourneyAdditionalQuestionsViewModel
import feature.onboarding_journey.steps.additional_setup.JourneyAdditionalSetupViewModel
import feature.onboarding_journey.steps.areas_prioritization.JourneyAreasPrioritizationViewModel
import feature.onboarding_journey.steps.books_multiselect.JourneyBooksMultiselectViewModel
import feature.onboarding_journey.steps.commitment_to_streak.JourneyCommitmentToStreakViewModel
import feature.onboarding_journey.steps.daily_goal.JourneyDailyGoalViewModel
import feature.onboarding_journey.steps.gender.JourneyGenderViewModel
import feature.onboarding_journey.steps.life_goals.JourneyLifeGoalsViewModel
import feature.onboarding_journey.steps.request_notifications.JourneyRequestNotificationsViewModel
import feature.onboarding_journey.steps.statement.JourneyStatementViewModel
import feature.onboarding_journey.steps.time_period.JourneyTimePeriodViewModel
import com.github.terrakok.cicerone.Screen
import feature.authorization.late.AuthorizationLateViewModel
import feature.authorization.otp.OtpViewModel
import flow.onboarding.late_auth.LandingLateAuthViewModel
import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidContext
import com.miretra.books.presentation.screens.landing.journey.age_new.JourneyAgeNewViewModel
import com.miretra.books.presentation.screens.landing.journey.book_stack.JourneyBookStackViewModel
import com.miretra.books.presentation.screens.landing.journey.daily_goal_time.JourneyDailyGoalTimeViewModel
import com.miretra.books.presentation.screens.landing.journey.name.congrat.JourneyNameCongratViewModel
import com.miretra.books.presentation.screens.landing.journey.name.entry.JourneyNameEntryViewModel
import com.miretra.books.presentation.screens.landing.journey.save_books.JourneySaveBooksViewModel
import com.miretra.books.presentation.screens.landing.journey.setup.JourneySetupViewModel
import com.miretra.books.presentation.screens.landing.journey.setup_content.JourneySetupContentViewModel
import feature.compliance.WebViewModel
import feature.onboarding_journey.steps.books_in_library.JourneyBooksInLibraryViewModel
import feature.onboarding_journey.steps.daily_goal_notification_request.JourneyDailyGoalNotificationRequestViewModel
import feature.onboarding_journey.steps.explain_summary.JourneyExplainSummaryViewModel
import feature.onboarding_journey.steps.explain_summary_new.JourneyExplainSummaryNewLongViewModel
import feature.onboarding_journey.steps.explain_summary_new.JourneyExplainSummaryNewViewModel
import feature.onboarding_journey.steps.life_goals.evaluation.JourneyGoalsEvaluationViewModel
import feature.onboarding_journey.steps.microlearning.JourneyMicrolearningViewModel
import feature.onboarding_journey.steps.social_proof_esp.JourneySocialProofEspViewModel
import feature.onboarding_journey.steps.social_proof_spanish_media.JourneySocialProofSpanishMediaViewModel
import feature.onboarding_journey.steps.spend_time_on_smartphone.JourneySpendTimeOnSmartphoneViewModel
import feature.onboarding_journey.steps.summaries_amount.JourneySummariesAmountViewModel
import feature.onboarding_journey.steps.summaries_amount_esp.JourneySummariesAmountEspViewModel
import feature.onboarding_journey.steps.time_period_extra.JourneyTimePeriodExtraViewModel
import feature.onboarding_journey.steps.time_period_notification_request.JourneyTimePeriodNotificationRequestViewModel
import feature.onboarding_journey.steps.trust.JourneyTrustViewModel
import feature.onboarding_paywall.infographics_in_tab.trial_guide.TrialGuideViewModel
import feature.onboarding_paywall.non_trial.OnboardingPaywallNonTrialViewModel
import feature.onboarding_personalization.PersonalizationInviteViewModel
import feature.intelligence_type.benefit.IntelligenceTypeBenefitsViewModel
import feature.intelligence_type.quiz.IntelligenceTypeQuizViewModel
import feature.intelligence_type.results.IntelligenceTypeResultsViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import feature.onboarding_paywall.paywall_cta_esp.OnboardingPaywallCtaEspViewModel
import feature.onboarding_paywall.three_tariffs.OnboardingPaywallThreeTariffsViewModel
import feature.onboarding_paywall.emotional_header.OnboardingPaywallEmotionalHeaderViewModel
import feature.onboarding_paywall.control_esp.OnboardingPaywallControlEspViewModel
import feature.onboarding_paywall.other_plans_btn_copy_esp.OnboardingPaywallOtherPlansBtnCopyEspViewModel
import feature.onboarding_paywall.monthly_trial_latam.OnboardingPaywallMonthlyTrialLatamViewModel
import feature.onboarding_paywall.three_tariffs_esp.OnboardingPaywallThreeTariffsEspViewModel
import com.miretra.books.presentation.screens.landing.journey.books_swipeable.JourneyBooksSwipeableViewModel
import com.miretra.books.presentation.screens.landing.journey.explainer.JourneyExplainerViewModel
import feature.onboarding_personalization_explanation.PersonalizationExplanationViewModel
import flow.onboarding.LandingViewModel
import flow.onboarding.auth_after_paywall.LandingAuthAfterPaywallViewModel
import flow.onboarding.paywall_after_benefits.LandingPaywallAfterBenefitsViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/** The onboarding journey's definitions: its host's view model and its steps' ones. */
val onboardingModule = module {
    // The eight get() calls match the constructor's parameters in order, and each one resolves by
    // its parameter's type, so a change to the constructor means changing this count. As a
    // viewModel definition, the instance is kept in the requesting owner's ViewModelStore and
    // survives configuration changes.
    viewModel { JourneyViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // Each journey step's view model is declared on its own, so each screen resolves only its own
    // dependencies.
    viewModel { JourneyGenderViewModel(get(), get(), get()) }
    viewModel { JourneyLifeGoalsViewModel(get(), get(), get()) }
    viewModel { JourneyAreasPrioritizationViewModel(get(), get(), get()) }
    viewModel { JourneyDailyGoalViewModel(get(), get()) }
    viewModel { JourneyAdditionalSetupViewModel(get(), get()) }
    viewModel { JourneyTimePeriodViewModel(get(), get()) }
    viewModel { JourneyRequestNotificationsViewModel(get(), get()) }
    viewModel { JourneyStatementViewModel(get()) }
    viewModel { JourneyAdditionalQuestionsViewModel(get()) }
    // This class is declared in the same package, so it needs no import.
    viewModel { SubjectSelectionViewModel(get()) }
    viewModel { JourneyBooksMultiselectViewModel(get(), get(), get()) }
    viewModel { DailyGoalViewModel(get(), get()) }
    viewModel { JourneyCommitmentToStreakViewModel(get(), get(), get()) }
}

/** The sign-in screens' definitions: their view models and what signs in. */
val authModule = module {
    // A single is created on its first request and then shared by every definition that resolves
    // it, for the container's lifetime.
    single { SignInByEmailProviderUseCase(get()) }
    single { SignUpByEmailProviderUseCase(get()) }
    single { UpdateDisplayNameUseCase(get()) }
    single { RestoreEmailUseCase(get()) }
    // The use cases are singles but the view models are not: each new owner gets a new view model
    // that holds the same use case instances.
    viewModel { LoginEmailViewModel(get(), get(), get()) }
    viewModel { CreateAccountViewModel(get(), get(), get(), get()) }
    viewModel { ResetPasswordViewModel(get(), get(), get()) }
    viewModel { AuthViewModel(get(), get()) }
    // androidContext() needs the application context to have been registered when Koin was
    // started; without it, resolution throws.
    single { EmailCodeBackend(androidContext()) }
    viewModel { LoginEmailOtpViewModel(get(), get()) }
    // Takes no dependencies; one instance is shared.
    single { SsoAuthApi() }
    viewModel { B2bSsoLoginViewModel(get()) }
    viewModel { AuthorizationLateViewModel(get(), get(), get(), get(), get()) }
    // Has no constructor arguments, so nothing is resolved from the container.
    viewModel { LandingLateAuthViewModel() }
    // The onboarding paywall leaves to the late sign-in where the user has no account yet.
    factory<Screen>(named("after_paywall")) {
        // A factory runs this block on every lookup, so the screen follows the sign-in state at
        // that moment. A null current user yields the late sign-in screen, and any signed-in user
        // yields the home screen.
        if (get<AuthManager>().auth().currentUser == null) AuthNavigation.lateAuth() else HomeScreens.home()
    }
    // The email is taken from the caller's parametersOf as the first parameter, and only the other
    // two arguments come from the container, so every caller must pass the email.
    viewModel { (email: String) -> OtpViewModel(email, get(), get()) }
}

/** The view models of the other journeys' steps and of the onboarding's other screens. */
val onboardingScreensModule = module {
    // Each constructor reference has every parameter resolved with get(), so any parameter type
    // added to one of these classes must be defined in a loaded module.
    viewModelOf(::JourneyAgeNewViewModel)
    viewModelOf(::JourneyBookStackViewModel)
    viewModelOf(::JourneyDailyGoalTimeViewModel)
    viewModelOf(::JourneyNameCongratViewModel)
    viewModelOf(::JourneyNameEntryViewModel)
    viewModelOf(::JourneySaveBooksViewModel)
    viewModelOf(::JourneySetupViewModel)
    viewModelOf(::JourneySetupContentViewModel)
    viewModelOf(::WebViewModel)
    viewModelOf(::JourneyBooksInLibraryViewModel)
    viewModelOf(::JourneyDailyGoalNotificationRequestViewModel)
    viewModelOf(::JourneyExplainSummaryViewModel)
    viewModelOf(::JourneyExplainSummaryNewViewModel)
    viewModelOf(::JourneyExplainSummaryNewLongViewModel)
    viewModelOf(::JourneyGoalsEvaluationViewModel)
    viewModelOf(::JourneyMicrolearningViewModel)
    viewModelOf(::JourneySocialProofEspViewModel)
    viewModelOf(::JourneySocialProofSpanishMediaViewModel)
    viewModelOf(::JourneySpendTimeOnSmartphoneViewModel)
    viewModelOf(::JourneySummariesAmountViewModel)
    viewModelOf(::JourneySummariesAmountEspViewModel)
    viewModelOf(::JourneyTimePeriodExtraViewModel)
    viewModelOf(::JourneyTimePeriodNotificationRequestViewModel)
    viewModelOf(::JourneyTrustViewModel)
    viewModelOf(::TrialGuideViewModel)
    viewModelOf(::OnboardingPaywallNonTrialViewModel)
    viewModelOf(::PersonalizationExplanationViewModel)
    viewModelOf(::PersonalizationInviteViewModel)
    viewModelOf(::IntelligenceTypeBenefitsViewModel)
    // One repository for the container's lifetime, built from the application context.
    single { IntelligenceTypeRepository(androidContext()) }
    // The scheduler is passed in here rather than resolved, so these two view models always get
    // Android's main-thread scheduler at that argument position, whatever scheduler other modules
    // define.
    viewModel { IntelligenceTypeQuizViewModel(get(), get(), AndroidSchedulers.mainThread(), get()) }
    viewModel { IntelligenceTypeResultsViewModel(get(), get(), AndroidSchedulers.mainThread()) }
    // The paywall view models sit in this module too; like the journey steps, each instance lives
    // in the requesting owner's ViewModelStore.
    viewModelOf(::OnboardingPaywallCtaEspViewModel)
    viewModelOf(::OnboardingPaywallThreeTariffsViewModel)
    viewModelOf(::OnboardingPaywallEmotionalHeaderViewModel)
    viewModelOf(::OnboardingPaywallControlEspViewModel)
    viewModelOf(::OnboardingPaywallOtherPlansBtnCopyEspViewModel)
    viewModelOf(::OnboardingPaywallMonthlyTrialLatamViewModel)
    viewModelOf(::OnboardingPaywallThreeTariffsEspViewModel)
    // A new Navigator is built for each view model instance instead of being taken from the
    // container, so it is shared with nothing else.
    viewModel { JourneyExplainerViewModel(Navigator()) }
    // Likewise, each instance gets a fresh Router, placed between two arguments resolved from the
    // container.
    viewModel { JourneyBooksSwipeableViewModel(get(), Router(), get()) }
    // The landing view models are created the same way, one per owner, with all their parameters
    // resolved by type.
    viewModelOf(::LandingViewModel)
    viewModelOf(::LandingAuthAfterPaywallViewModel)
    viewModelOf(::LandingPaywallAfterBenefitsViewModel)
    // OnboardingFlow is also registered as a view model, with all its constructor parameters
    // resolved by type.
    viewModelOf(::OnboardingFlow)
}
