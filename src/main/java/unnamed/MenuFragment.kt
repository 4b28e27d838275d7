/*
 * The menu rebuilds its rows each time the view model's offer state emits, and opens the in-app
 * paywall when the registry sends a matching event. Both observers are bound to the view's
 * lifecycle, so they stop when the view is destroyed.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import feature.settings.SettingsViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The settings: the subscription, its offer, and the screens behind the settings. */
class MenuFragment : EngagementScreen(R.string.screen_menu) {

    override val viewModel: SettingsViewModel by viewModel()

    override fun bindViewModel() {
        // All rows are removed first, so each emission replaces the menu and does not append to
        // it.
        viewModel.offerState.observe(viewLifecycleOwner) { state ->
            items.removeAllViews()
            // isPremium is read only when offerState emits, so a change to it alone does not
            // redraw this label.
            row(getString(if (viewModel.isPremium) R.string.settings_premium else R.string.settings_free))
            // The offer button is added only when the state holds an offer, and a tap invokes that
            // offer.
            state.offer?.let { offer -> button(R.string.settings_offer) { offer() } }
            button(R.string.settings_notifications_title) { open(MainRouterScreen(22)) }
            button(R.string.settings_invite_friends) { open(FragmentScreen("invite_friends") { InviteFriendsFragment() }) }
            button(R.string.settings_delete_account) { open(DeleteAccountScreens.deleteAccount()) }
            button(R.string.settings_sign_in) { open(FragmentFactory()) }
            button(R.string.settings_profile) { open(FragmentScreen("personal_profile") { PersonalProfileFragment() }) }
            button(R.string.settings_team) { open(FragmentScreen("team_profile") { TeamProfileScreen() }) }
        }
    }

    override fun observeViewModel() {
        // The coroutine is cancelled with the view's lifecycle, which ends the collection below.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only a Pair whose second element is PaywallDestination opens the payment screen;
            // every other event is ignored.
            viewModel.registry.collect { event ->
                if ((event as? Pair<*, *>)?.second == PaywallDestination) open(PaymentScreens.inApp())
            }
        }
    }
}
