/*
 * Binds the personal profile screen to PersonalProfileViewModel: in setupViews, LiveData observers
 * and flow collectors toggle section visibility and fill the weekly stats, while click listeners
 * forward to view-model actions. Navigation events from viewModel.registry are dispatched by
 * runtime type to AuthNavigation, startActivity or the social sign-in registry. That registry
 * reports back through the CallbackListener methods, where a SimpleFailure becomes a
 * viewModel.signIn call for the provider named by the id.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.google.android.material.button.MaterialButton
import com.miretra.books.R

import android.content.Intent
import com.github.terrakok.cicerone.Screen
import feature.activity.personal.section.Auth
import feature.activity.personal.section.LoginOptInInfographics
import feature.activity.personal.section.RenewSubscription

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implementing CallbackListener lets the SocialSignInRegistry registered in setupViews call
 * onError and onWarning on this fragment.
 */
class PersonalProfileFragment : BaseScreenFragment3(R.layout.screen_profile_personal), CallbackListener {

    override val viewModel: PersonalProfileViewModel by viewModel()

    private val renewSubscriptionSection: RenewSubscription by viewChild(R.id.section_screen_profile_personal_renew_subscription, this)

    private val loginOptInSection: LoginOptInInfographics by viewChild(R.id.section_screen_profile_personal_login_opt_in_infographics, this)

    private val authSection: Auth by viewChild(R.id.section_screen_profile_personal_auth, this)

    private val dailyMissionSection: View by viewChild(R.id.section_screen_profile_personal_daily_mission, this)

    private val dailyMissionsList: RecyclerView by viewChild(R.id.tlv_screen_profile_personal_daily_missions, this)

    private val dailyMissionsView: View by viewChild(R.id.dmv_screen_profile_personal, this)

    private val weeklyStatsKeyPoints: TextView by viewChild(R.id.tv_screen_profile_personal_weekly_stats_key_points, this)
    private val weeklyStatsKeyPointsLabel: TextView by viewChild(R.id.tv_screen_profile_personal_weekly_stats_key_points_label, this)

    private val weeklyStatsMinutes: TextView by viewChild(R.id.tv_screen_profile_personal_weekly_stats_minutes, this)
    private val weeklyStatsMinutesLabel: TextView by viewChild(R.id.tv_screen_profile_personal_weekly_stats_minutes_label, this)

    private val weeklyStatsInsights: TextView by viewChild(R.id.tv_screen_profile_personal_weekly_stats_insights, this)
    private val weeklyStatsInsightsLabel: TextView by viewChild(R.id.tv_screen_profile_personal_weekly_stats_insights_label, this)

    private val supportCta: View by viewChild(R.id.btn_message_support_cta, this)

    private val b2bSection: View by viewChild(R.id.section_screen_profile_personal_b2b, this)

    private val shopWrapper: View by viewChild(R.id.wrapper_screen_profile_personal_headway_shop, this)
    private val shopImage: ImageView by viewChild(R.id.iv_screen_profile_personal_headway_shop, this)
    private val shopCta: MaterialButton by viewChild(R.id.btn_banner_headway_shop_cta, this)

    private val inviteFriendsSection: View by viewChild(R.id.section_screen_profile_personal_invite_friends, this)

    private val loadingWrapper: View by viewChild(R.id.wrapper_loading, this)

    private val backPressCallback: () -> Unit = {
        viewModel.close()
    }

    /**
     * Created lazily on first use, which is the register call in setupViews.
     */
    private val analytics: SocialSignInRegistry by lazy { SocialSignInRegistry() }

    private val emptyAction: () -> Unit = {}

    override fun setupViews() {
        super.setupViews()
        // Registered before the registry observer, which can call analytics.start with a provider
        // id string.
        analytics.register(this)

        viewModel.trialDialogData.observe(this) { data ->
            renewSubscriptionSection.setData(data)
        }
        renewSubscriptionSection.let {
            it.setContinueClickAction {
                viewModel.showPayWall()
            }
            it.setCloseClickAction {
                viewModel.close()
            }
        }
        // Events are matched by runtime type: a Screen opens through AuthNavigation, an Intent
        // starts an activity, a String starts social sign-in, and NavigateBack goes back; anything
        // else is ignored.
        observe(viewModel.registry) { event ->
            when (event) {
                is Screen -> AuthNavigation.open(this, event)
                is Intent -> startActivity(event)
                is String -> analytics.start(event)
                NavigateBack -> AuthNavigation.back(this)
            }
        }

        // Visibility is set on the parent container rather than the section itself, so the whole
        // wrapper collapses when there is no user.
        viewModel.user.observe(this) { user ->
            (loginOptInSection.parent as View).visibility = if (user != null) View.VISIBLE else View.GONE
        }

        viewModel.isDailyMissionVisible.observe(this) { isVisible ->
            (dailyMissionSection.parent as View).visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        viewModel.weeklyStats.observe(this) { weekly ->
            weeklyStatsKeyPoints.visibility = View.GONE
            weeklyStatsKeyPointsLabel.visibility = View.GONE

            weeklyStatsMinutes.text = weekly.minutes
            weeklyStatsMinutesLabel.text = weekly.minutesLabel

            weeklyStatsInsights.text = weekly.insights
            weeklyStatsInsightsLabel.text = weekly.insightsLabel
        }

        supportCta.setOnClickListener {
            viewModel.openSupport()
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collected in the view lifecycle's scope, so collection is cancelled when the view
            // lifecycle is destroyed; the B2B section shows only when pref.flow is non-null.
            viewModel.flowStatePreference.collect { pref -> b2bSection.isVisible = pref.flow != null }
        }

        // shopBanner is read once during setup, so later changes to it are not reflected until
        // setupViews runs again.
        shopWrapper.isVisible = viewModel.shopBanner != null
        viewModel.shopBanner?.let { banner ->
            shopImage.load(banner.image)
            shopCta.text = banner.title
            shopCta.setTextColor(banner.titleColor)
            // ColorStateList.valueOf applies the same tint in every button state.
            shopCta.backgroundTintList = ColorStateList.valueOf(banner.titleBackgroundColor)
            shopCta.setOnClickListener {
                viewModel.openStore()
            }
        }

        // This is the opposite of the opt-in rule above: the auth section's parent shows only
        // while currentUser is null.
        viewModel.currentUser.observe(this) { user ->
            (authSection.parent as View).visibility = if (user != null) View.GONE else View.VISIBLE
        }

        inviteFriendsSection.setOnClickListener {
            viewModel.openInviteModule()
        }

        // Signed-out users get four providers here, while the opt-in section below offers only
        // Google and email.
        authSection.let {
            it.setOnGoogleClick { viewModel.signInGoogle() }
            it.setOnAppleClick { viewModel.signInApple() }
            it.setOnEmailClick { viewModel.signInEmail() }
            it.setOnSsoClick { viewModel.signInSso() }
        }

        loginOptInSection.let {
            it.setOnGoogleClick { viewModel.optInGoogle() }
            it.setOnEmailClick { viewModel.optInEmail() }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.isLoading.collect { isLoading -> loadingWrapper.isVisible = isLoading }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Only the list is hidden when it has no items; the surrounding section's visibility
            // comes from isDailyMissionVisible.
            viewModel.dailyMissionItems.collect { items -> dailyMissionsList.isVisible = items.isNotEmpty() }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Only a true value hides the auth parent; false leaves it as the currentUser observer
            // last set it.
            viewModel.isSignInSuccess.collect { success ->
                if (success) (authSection.parent as View).visibility = View.GONE
            }
        }
    }

    /** A provider's sign-in ended without a token: it is not on this device. */
    override fun onError(id: String, result: ResultError) {
        // A result that reports success shows no toast.
        if (!result.isSuccess()) android.widget.Toast.makeText(requireContext(), R.string.error_auth_provider, android.widget.Toast.LENGTH_LONG).show()
    }

    /**
     * Only a SimpleFailure is acted on, and its message goes to viewModel.signIn.
     * AuthProvider.valueOf throws IllegalArgumentException when id matches no constant name
     * exactly.
     */
    override fun onWarning(id: String, failure: Failure) {
        val token = failure as Any
        if (token is SimpleFailure) viewModel.signIn(AuthProvider.valueOf(id), token.getMessage())
    }

    /**
     * Delegates to AuthNavigation.signedIn with this fragment.
     */
    override fun navigateToStart() = AuthNavigation.signedIn(this)
}
