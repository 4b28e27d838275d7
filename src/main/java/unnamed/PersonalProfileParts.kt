package unnamed

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

/** The week's reading on the personal profile, as the screen shows it. */
class PersonalWeeklyStats(val minutes: String, val minutesLabel: String, val insights: String, val insightsLabel: String)

/** The shop banner of the personal profile: its picture, its button's title and colours, where it leads. */
data class ShopBanner(
    val image: String = "",
    val title: String = "",
    val titleColor: Int = 0,
    val titleBackgroundColor: Int = 0,
    val link: String = "",
)

/** Remote configuration: the shop banner, none unless it gives one. */
data class ShopBannerConfig(val banner: ShopBanner? = null)

/** The user's team (B2B), none for a personal account. */
data class TeamState(val flow: TeamSubscriptionData?)

/**
 * The personal profile: what the account may do next (sign in, keep the progress), the day's
 * missions, the team, the shop banner, and the screens it opens. Screens, intents, provider names
 * and [NavigateBack] go out through [registry].
 */
class PersonalProfileViewModel(
    private val authManager: AuthManager,
    private val signInBySocialAuth: SignInBySocialAuthProviderUseCase,
    accessManager: AccessManager,
    missions: MissionSource,
    teams: TeamBackend,
    remoteConfig: RemoteConfig,
) : BaseViewModel(HeadwayContext.ACTIVITY) {
    val user = LiveDataHolder<FirebaseUser?>(authManager.auth().currentUser)
    val currentUser = LiveDataHolder(authManager.auth().currentUser?.takeUnless { it.isAnonymous })
    val trialDialogData = LiveDataHolder(!accessManager.hasAccess())
    val isDailyMissionVisible = LiveDataHolder(false)
    val weeklyStats = LiveDataHolder<PersonalWeeklyStats>()
    val flowStatePreference = MutableStateFlow(TeamState(null))
    val shopBanner: ShopBanner? = remoteConfig.get(ShopBannerConfig::class).banner
    val isLoading = MutableStateFlow(false)
    val dailyMissionItems = MutableStateFlow(emptyList<Any>())
    val isSignInSuccess = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            runCatching { missions.fetchDailyMission() }.getOrNull()?.let {
                dailyMissionItems.value = listOf(it)
                isDailyMissionVisible.value = true
            }
            runCatching { teams.getTeamProfile() }.getOrNull()?.let { flowStatePreference.value = TeamState(it) }
        }
    }

    fun showPayWall() = registry.send(PaymentScreens.inApp())

    fun close() = registry.send(NavigateBack)

    fun openSupport() = registry.send(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))

    fun openStore() = shopBanner?.let { registry.send(Intent(Intent.ACTION_VIEW, Uri.parse(it.link))) }

    fun openInviteModule() = registry.send(com.github.terrakok.cicerone.androidx.FragmentScreen("invite_friends") { InviteFriendsFragment() })

    fun signInGoogle() = registry.send("GOOGLE")

    fun signInApple() = registry.send("APPLE")

    fun signInEmail() = registry.send(AuthNavigation.loginEmail())

    fun signInSso() = registry.send(AuthNavigation.b2bSso())

    fun optInGoogle() = signInGoogle()

    fun optInEmail() = registry.send(com.github.terrakok.cicerone.androidx.FragmentScreen("login_opt_in_email") { LoginOptInEmailFragment() })

    /** Signs in with the token a provider gave; the sign-in section goes once it succeeds. */
    fun signIn(provider: AuthProvider, token: String) = viewModelScope.launch {
        isLoading.value = true
        isSignInSuccess.value = runCatching { signInBySocialAuth(SignInRequest(provider), token) }.isSuccess
        currentUser.value = authManager.auth().currentUser?.takeUnless { it.isAnonymous }
        isLoading.value = false
    }
}
