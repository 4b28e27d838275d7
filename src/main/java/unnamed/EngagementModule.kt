/*
 * Registers Koin definitions. A viewModel is created per owner, a single is built once and shared
 * by every consumer in the container, and a factory is built anew on each injection. Definitions
 * whose lambda destructures parameters need them passed with parametersOf at the injection site,
 * in the declared order. Many view models also get the Rx Android main-thread scheduler as a
 * constructor argument.
 */
package unnamed

import feature.achievement.AchievementViewModel
import feature.challenge.ChallengeViewModel
import feature.home.profile.change_goals.ChangeGoalsViewModel
import feature.challenge.growth_challenge.preview.GrowthChallengePreviewViewModel
import feature.notifications.NotificationsViewModel
import feature.repeat.repeat.RepeatViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.core.module.dsl.viewModel
import org.koin.android.ext.koin.androidContext
import android.provider.Settings
import feature.settings.SettingsViewModel
import feature.pmf.survey.PmfSurveyViewModel
import feature.pmf.survey.open_question.PmfSurveyQuestionViewModel
import feature.pmf.survey.usage.PmfSurveyUsageViewModel
import org.koin.dsl.module
import org.koin.dsl.binds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import feature.delete_account.DeleteAccountViewModel
import feature.delete_account.reauth.ReAuthViewModel
import feature.delete_account.reauth_email.ReauthEmailViewModel

/** The container's definitions for streaks, challenges, repetition and the settings. */
val engagementModule = module {
    viewModel { AchievementViewModel(get(), get(), AndroidSchedulers.mainThread()) }
    viewModel { NotificationsViewModel(get(), get(), get(), get()) }
    viewModel { RepeatViewModel(get(), get(), get(), get()) }
    // There is one GrowthChallengeManager for the whole container, so every view model that
    // injects it sees the same state.
    single { GrowthChallengeManager(get()) }
    viewModel { InviteFriendsViewModel() }
    viewModel { PmfSurveyViewModel(get(), get()) }
    viewModel { PmfSurveyQuestionViewModel(get(), get()) }
    viewModel { PmfSurveyUsageViewModel(get(), get()) }
    single { SignOutUseCase(get()) }
    viewModel {
        // ANDROID_ID is read each time this view model is created; orEmpty turns a null from the
        // settings provider into an empty string before it reaches the constructor.
        val deviceId = Settings.Secure.getString(androidContext().contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        SettingsViewModel(get(), get(), get(), get(), get(), get(), get(), deviceId, AndroidSchedulers.mainThread())
    }
    viewModel { ChangeGoalsViewModel(get(), get(), AndroidSchedulers.mainThread()) }
    // The challenge id must come from parametersOf; resolving this view model without that
    // parameter fails when it is created.
    viewModel { (challengeId: String) ->
        GrowthChallengePreviewViewModel(challengeId, get(), get(), get(), get(), get(), AndroidSchedulers.mainThread())
    }
    viewModel { (challengeId: String) -> ChallengeViewModel(challengeId, get(), get(), get(), get()) }
    // A factory, so each injection gets a new DeleteUserUseCase; the same holds for the
    // reauthentication use case below.
    factory { DeleteUserUseCase(get()) }
    factory { ReauthenticateByAuthProviderUseCase(get(), get()) }
    viewModel { DeleteAccountViewModel(get(), get()) }
    viewModel { ReAuthViewModel(get(), get(), get(), get()) }
    viewModel { ReauthEmailViewModel(get(), get(), get()) }
    // One MissionsBackend object also answers requests for MissionApi and StatsApi, so all three
    // types share a single instance.
    single { MissionsBackend() } binds arrayOf(MissionApi::class, StatsApi::class)
    // The repository is registered only under MissionSource. Its cache scope uses a SupervisorJob,
    // so one failed child does not cancel the others, and its work runs on the IO dispatcher.
    single<MissionSource> { MissionRepository(get(), get(), get(), CacheConfigImpl(CoroutineScope(SupervisorJob() + Dispatchers.IO))) }
    single { StreakGoalsSource(get(), get()) }
    viewModel { StreakViewModel() }
    // The store is bound to its interface type and built with the application context.
    single<WebSurveyStore> { WebSurveyStoreImpl(androidContext()) }
    // Both parameters are Strings, so a call site that swaps url and redirectUrl still resolves
    // and passes them in the wrong order.
    viewModel { (url: String, redirectUrl: String) ->
        feature.web_survey.WebSurveyViewModel(url, redirectUrl, get(), get(), get(), AndroidSchedulers.mainThread())
    }
    single { CoachingManager(androidContext()) }
    // There is one CoachingAppealData per container, shared by whatever injects it.
    single { com.miretra.books.presentation.screens.coaching.appeal.CoachingAppealData() }
    viewModel { com.miretra.books.presentation.screens.coaching.appeal.CoachingAppealViewModel(get()) }
    viewModel { com.miretra.books.presentation.screens.coaching.appeal.introduction.CoachingAppealIntroductionViewModel(get()) }
    viewModel { com.miretra.books.presentation.screens.coaching.appeal.email.CoachingAppealEmailViewModel(get(), get()) }
    viewModel {
        com.miretra.books.presentation.screens.coaching.appeal.payment.CoachingAppealPaymentViewModel(get(), get(), get(), get(), get(), AndroidSchedulers.mainThread())
    }
    // JourneyData is built once with no arguments and shared container-wide.
    single { project.entity.old.system.JourneyData() }
    viewModel { LifeGoalsViewModel(get(), get(), get(), get()) }
    single { TeamBackend() }
    single { OptInRepository() }
    viewModel { LoginOptInEmailViewModel(get(), get(), get()) }
    viewModel { TeamProfileViewModel(get()) }
    viewModel { PersonalProfileViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { feature.authorization.AuthorizationViewModel(get(), get(), get(), get()) }
    viewModel { feature.authorization.inapp.AuthorizationInAppViewModel(get(), get(), get()) }
    viewModel { feature.authorization.after_paywall.AuthorizationAfterPaywallViewModel(get(), get(), get()) }
    viewModel { feature.authorization.login_email.social.LoginEmailWithSocialViewModel(get(), get(), get(), get()) }
    viewModel { com.miretra.books.presentation.screens.coaching.answer_wait.CoachingAnswerWaitViewModel(get(), get(), AndroidSchedulers.mainThread()) }
    single { JourneyRepository(get()) }
    viewModel {
        com.miretra.books.presentation.screens.challenge.paywall.ChallengePaywallViewModel(get(), get(), get(), get(), get(), AndroidSchedulers.mainThread())
    }
    // Two classes are named GrowthPlanInfoViewModel; the package names keep them separate
    // definitions.
    viewModel { feature.challenge.growth_plan.info.GrowthPlanInfoViewModel(get(), get(), get(), AndroidSchedulers.mainThread()) }
    viewModel {
        // Router and JourneysMapper are built inline instead of resolved from the container, so
        // each view model gets its own new instances.
        com.miretra.books.presentation.screens.challenge.growth_plan.info.GrowthPlanInfoViewModel(Router(), JourneysMapper(), get(), AndroidSchedulers.mainThread())
    }
}
