/*
 * Binds the profile tab's views to two view models. ProfileViewModel feeds the account,
 * subscription level, daily goal, streak, achievements and recent books, while
 * PersonalProfileViewModel drives the sign-in section. bindViewModel registers this fragment with
 * a SocialSignInRegistry before wiring the auth buttons, so provider results come back through
 * onError and onWarning. Events from signIn.registry either navigate or start a provider flow by
 * its string id. A provider token ends in signIn.signIn, and navigateToStart hands off to
 * AuthNavigation.
 */
package feature.home.profile

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Screen
import com.miretra.books.R
import feature.activity.personal.section.Auth
import feature.home.HomeBooksAdapter
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.entity.system.Streak
import project.entity.user.SubscriptionStatus
import unnamed.AuthNavigation
import unnamed.AuthProvider
import unnamed.BaseFragment
import unnamed.CallbackListener
import unnamed.Failure
import unnamed.PersonalProfileViewModel
import unnamed.ResultError
import unnamed.SimpleFailure
import unnamed.SocialSignInRegistry
import unnamed.observe

/**
 * The profile tab: the account, the subscription level, today's goal, the reading streak, the
 * unlocked achievements and the books read last. Without an account it shows the personal
 * profile's sign-in section, whose buttons lead where they lead there (PersonalProfileViewModel).
 */
class ProfileFragment : BaseFragment(R.layout.screen_home_profile), CallbackListener {

    override val viewModel: ProfileViewModel by viewModel()

    /**
     * A second view model, obtained from Koin for this fragment like the first, that holds the
     * sign-in state and its events.
     */
    private val signIn: PersonalProfileViewModel by viewModel()

    /**
     * Created per fragment instance. The register(this) call in bindViewModel makes this fragment
     * the receiver of each provider's result.
     */
    private val providers = SocialSignInRegistry()

    private val books = HomeBooksAdapter()

    override fun setUpContent() {
        requireView().findViewById<RecyclerView>(R.id.rv_screen_home_profile_books).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = books
        }
    }

    override fun bindViewModel() {
        val view = requireView()
        val account = view.findViewById<TextView>(R.id.tv_screen_home_profile_account)
        val level = view.findViewById<TextView>(R.id.tv_screen_home_profile_level)
        val goal = view.findViewById<TextView>(R.id.tv_screen_home_profile_goal)
        val streak = view.findViewById<TextView>(R.id.tv_screen_home_profile_streak)
        val achievements = view.findViewById<TextView>(R.id.tv_screen_home_profile_achievements)

        viewModel.profileLive.observe(viewLifecycleOwner) {
            // LiveData values are cast to their concrete types in these observers; a value of
            // another type throws ClassCastException.
            val profile = it as ProfileAccount
            // Signed out takes precedence. A signed-in account that is anonymous or has no email
            // shows as guest; any other account shows its email.
            account.text = when {
                !profile.isSignedIn -> getString(R.string.home_profile_signed_out)
                profile.isAnonymous || profile.email == null -> getString(R.string.home_profile_guest)
                else -> profile.email
            }
        }
        viewModel.levelLive.observe(viewLifecycleOwner) {
            level.setText(if ((it as SubscriptionStatus).isActive) R.string.home_profile_premium else R.string.home_profile_free)
        }
        // Minutes read today are the goal minus what remains, each converted from milliseconds and
        // truncated to whole minutes. For example, a goal of 900000 ms with 300000 ms left shows
        // 10 of 15.
        viewModel.goalStateLive.observe(viewLifecycleOwner) {
            goal.text = getString(
                R.string.home_profile_goal,
                TimeUnit.MILLISECONDS.toMinutes(it.goalMillis - it.remainingMillis()),
                TimeUnit.MILLISECONDS.toMinutes(it.goalMillis),
            )
        }
        viewModel.streakLive.observe(viewLifecycleOwner) {
            // The streak's day count selects the plural form and also fills it.
            val days = (it as Streak).count
            streak.text = resources.getQuantityString(R.plurals.home_profile_streak, days, days)
        }
        viewModel.achievementsLive.observe(viewLifecycleOwner) {
            // Only the number of unlocked achievements is shown, not their contents.
            achievements.text = getString(R.string.home_profile_achievements, (it as List<*>).size)
        }
        viewModel.booksLive.observe(viewLifecycleOwner) { items -> books.books = items.map { it.book } }

        val auth = view.findViewById<Auth>(R.id.section_screen_home_profile_auth)
        // Makes this fragment the target of the registry's provider results, which arrive in
        // onError and onWarning below.
        providers.register(this)
        auth.setOnGoogleClick { signIn.signInGoogle() }
        auth.setOnAppleClick { signIn.signInApple() }
        auth.setOnEmailClick { signIn.signInEmail() }
        auth.setOnSsoClick { signIn.signInSso() }
        // The sign-in section hides while a user is present and shows when currentUser is null.
        signIn.currentUser.observe(viewLifecycleOwner) { user -> auth.visibility = if (user != null) View.GONE else View.VISIBLE }
        // A Screen event navigates through AuthNavigation. A String event is taken as a provider
        // id and starts that provider's flow. Events of any other type are ignored.
        observe(signIn.registry) { event ->
            when (event) {
                is Screen -> AuthNavigation.open(this, event)
                is String -> providers.start(event)
            }
        }
    }

    /** A provider's sign-in ended without a token: it is not on this device. */
    override fun onError(id: String, result: ResultError) {
        // Only a result that is not a success shows the toast; a success passed here does nothing.
        if (!result.isSuccess()) Toast.makeText(requireContext(), R.string.error_auth_provider, Toast.LENGTH_LONG).show()
    }

    /**
     * The provider's token arrives in the failure. When it is a SimpleFailure, its message is
     * passed as the token, and id is mapped to an AuthProvider constant. valueOf throws
     * IllegalArgumentException for an id that names no constant.
     */
    override fun onWarning(id: String, failure: Failure) {
        val token = failure as Any
        if (token is SimpleFailure) signIn.signIn(AuthProvider.valueOf(id), token.getMessage())
    }

    /**
     * Leaves for the signed-in start through AuthNavigation.
     */
    override fun navigateToStart() = AuthNavigation.signedIn(this)
}
