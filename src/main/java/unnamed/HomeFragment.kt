package unnamed

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.miretra.books.R
import feature.home.explore.ExploreFragment
import feature.home.profile.ProfileFragment
import flow.home.BottomNavigationViewNew
import flow.home.HomeScreen
import flow.home.HomeViewModel
import flow.main.MainFlowViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home screen: its tabs (for you, explore, library, profile) above the bottom navigation. The
 * view model's current screen decides the tab shown; each tab's screen is made the first time it
 * is shown and kept, hidden, while another tab is.
 */
class HomeFragment : BaseFragment(R.layout.screen_home) {

    override val viewModel: HomeViewModel by viewModel()

    private val bottomNavigation: BottomNavigationViewNew get() = requireView().findViewById(R.id.bn_screen_home)

    private val mainFlow: MainFlowViewModel by viewModel()

    fun homeViewModel(): HomeViewModel = viewModel

    override fun bindViewModel() {
        bottomNavigation.onControlChangeListener = ControlChangeListenerImpl(this)

        viewModel.currentScreen.observe(viewLifecycleOwner) { showTab(it) }
        // A screen the view model opens by itself while no tab is chosen is selected as a tap
        // would, with no second event; a view made again on return keeps the tab chosen.
        viewModel.screenEvents.observe(viewLifecycleOwner) { if (viewModel.currentScreen.value == null) viewModel.selectScreen(it, false) }
        // The renewal promo, for a user whose subscription no longer renews, is the renewal offer.
        viewModel.renewalPromoVisible.observe(viewLifecycleOwner) { if (it) PaymentScreens.open(this, PaymentScreens.renewOffer()) }
        // An achievement unlocked shows as the achievements screen shows it; the store review
        // opens the app's store page.
        mainFlow.achievementDispatcher.observe(viewLifecycleOwner) { achievement ->
            val name = getString(achievementTitles.getValue(achievement))
            Toast.makeText(requireContext(), getString(R.string.achievement_unlocked, name, achievement.progressCount, achievement.progressCount), Toast.LENGTH_LONG).show()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mainFlow.registry.collect {
                if (it == MarketReviewRequest) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.screenCounter.collect { count ->
                bottomNavigation.setTitleLibrary(PlainText(if (count > 0) " $count" else ""))
            }
        }
    }

    private fun showTab(screen: HomeScreen) {
        bottomNavigation.selectControl(
            when (screen) {
                HomeScreen.FOR_YOU -> NavigationControl.FOR_YOU
                HomeScreen.EXPLORE -> NavigationControl.EXPLORE
                HomeScreen.LIBRARY -> NavigationControl.LIBRARY
                HomeScreen.PROFILE -> NavigationControl.PROFILE
            }
        )
        val fragments = childFragmentManager
        val transaction = fragments.beginTransaction()
        for (tab in HomeScreen.values()) {
            val shown = fragments.findFragmentByTag(tab.name)
            if (tab == screen) {
                if (shown == null) transaction.add(R.id.fcv_screen_home, tabScreen(tab), tab.name) else transaction.show(shown)
            } else if (shown != null) {
                transaction.hide(shown)
            }
        }
        transaction.commitNow()
    }

    /** The for-you and library tabs are the main router's (MainRouterScreen) discover and library screens. */
    private fun tabScreen(tab: HomeScreen): Fragment = when (tab) {
        HomeScreen.LIBRARY -> MainRouterScreen(17).createFragment(childFragmentManager.fragmentFactory)
        HomeScreen.PROFILE -> ProfileFragment()
        HomeScreen.FOR_YOU -> MainRouterScreen(8).createFragment(childFragmentManager.fragmentFactory)
        HomeScreen.EXPLORE -> ExploreFragment()
    }
}
