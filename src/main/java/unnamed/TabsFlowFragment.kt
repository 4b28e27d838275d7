/*
 * Hosts the main tab screen. A bottom navigation follows the view model's tabSelection and reports
 * taps back through selectTab; outside dark mode a second, light-themed navigation does the same.
 * Each further view model flow is collected only while the view is at least STARTED, and each
 * value sets the visibility of one bottom area or a badge. A back-press callback sends back
 * presses to the view model. It is enabled only while the selected tab is not HOME, and this is
 * rechecked on attach and on every resume of a direct child fragment. The tab state object is
 * built lazily from a scope taken at construction.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.miretra.books.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.widget.bottom_navigation.BottomNavigation

class TabsFlowFragment :
    BaseScreenFragment(R.layout.screen_tabs_flow),
    TabsScreen {

    /**
     * Resolved through Koin on first access; screenViewModel() returns this instance, and its
     * first call is in onAttach.
     */
    private val tabsViewModel: MainTabsViewModel by viewModel()

    init {
        // Runs during construction, before onAttach and before any view exists.
        ComponentFactory.registerContainer(this, this, R.id.fcv_screen_tabs_flow)
    }

    // The scope is taken eagerly, the state itself is created on first access.
    private val tabsStateLazy = scope().let { source ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TabsStateImpl(source) }
    }

    /**
     * These views are read only from onViewCreated and the collectors it starts, after the layout
     * has been inflated.
     */
    private val bottomActionsWrapper by lazyView<View>(R.id.wrapper_screen_tabs_flow_bottom_actions, this)
    private val bottomActionsWrapperOld by lazyView<View>(R.id.wrapper_screen_tabs_flow_bottom_actions_old, this)
    private val bottomActionsWrapperNew by lazyView<View>(R.id.wrapper_screen_tabs_flow_bottom_actions_new, this)
    private val latestBookView by lazyView<View>(R.id.latest_book_screen_tabs_flow, this)
    private val offerButtonOld by lazyView<View>(R.id.offer_button_screen_tabs_flow_old, this)
    private val offerButton by lazyView<View>(R.id.offer_button_screen_tabs_flow, this)
    private val miniPlayerView by lazyView<View>(R.id.mini_player_screen_tabs_flow, this)
    private val bottomNavigationWrapper by lazyView<ViewGroup>(R.id.wrapper_screen_tabs_flow_bn, this)
    private val bottomNavigationView by lazyView<BottomNavigation>(R.id.bn_screen_tabs_flow, this)

    /**
     * Starts enabled, but onAttach resets the flag right after adding it; while disabled, back
     * presses pass to the dispatcher's other callbacks.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            screenViewModel().handleBackPress()
        }
    }

    /**
     * Every resume of a direct child fragment recomputes the flag from the current tab: PLAN
     * enables it, HOME disables it.
     */
    private val childLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            backPressedCallback.isEnabled = screenViewModel().selectedTab.value != TabType.HOME
        }
    }

    /**
     * An exhaustive when: a new TabType fails to compile until it gets a branch here.
     */
    private fun toScreenType(tab: TabType) = when (tab) {
        TabType.HOME -> ScreenType.HOME
        TabType.PLAN -> ScreenType.PLAN
        TabType.SHORTS -> ScreenType.SHORTS
        TabType.EXPLORE -> ScreenType.EXPLORE
        TabType.LIBRARY -> ScreenType.LIBRARY
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val callback = backPressedCallback
        // Registered with this fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed; with no activity it is not added.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
        // Sets the starting state before any child fragment has resumed.
        callback.isEnabled = screenViewModel().selectedTab.value != TabType.HOME
    }

    override fun onDestroyView() {
        // onViewCreated registers these callbacks again for each new view, so without this removal
        // a recreated view would add a duplicate registration.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(childLifecycleCallbacks)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // false makes it non-recursive: only fragments directly managed by childFragmentManager
        // trigger it.
        childFragmentManager.registerFragmentLifecycleCallbacks(childLifecycleCallbacks, false)

        // A second, light-themed navigation is only added outside of dark mode.
        val navigation = context
            ?.takeUnless { isDarkMode(it) }
            ?.let { themedContext ->
                BottomNavigation(withLightTheme(themedContext, true), null)
                    .apply {
                        // Takes its size from the wrapper's layout params and starts GONE.
                        layoutParams =
                            FrameLayout.LayoutParams(bottomNavigationWrapper.layoutParams)
                        visibility = View.GONE
                    }.also { bottomNavigationWrapper.addView(it) }
            }

        val tabSelection = screenViewModel().tabSelection
        val tabSelectionOwner = viewLifecycleOwner
        // The collection runs only while the view is at least STARTED. It is cancelled on stop,
        // restarted on start, and ends with the view lifecycle. Every collector below follows this
        // pattern.
        tabSelectionOwner.lifecycle.coroutineScope.launch {
            tabSelectionOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                tabSelection.collect { tab ->
                    val screenType = toScreenType(tab)
                    bottomNavigationView.select(screenType)
                    // navigation is null in dark mode or when there is no context, so then only
                    // the main navigation is updated.
                    navigation?.select(screenType)
                }
            }
        }

        // Both navigations share this handler; in this class their selection is set only by the
        // tabSelection collector above.
        val onControlSelected = { screenType: ScreenType ->
            screenViewModel().selectTab(screenType)
        }
        bottomNavigationView.setOnControlSelected(onControlSelected)
        navigation?.setOnControlSelected(onControlSelected)

        val bottomActionsVisibility = screenViewModel().bottomActionsVisibility
        val bottomActionsVisibilityOwner = viewLifecycleOwner
        bottomActionsVisibilityOwner.lifecycle.coroutineScope.launch {
            bottomActionsVisibilityOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bottomActionsVisibility.collect { visible ->
                    bottomActionsWrapper.visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
        }

        // isNewDesign is read once, not observed: true gives old GONE and new VISIBLE. Collection
        // starts later, at STARTED, and then the bottomActions and newBottomActions collectors
        // overwrite both wrappers.
        bottomActionsWrapperOld.visibility =
            if (!screenViewModel().isNewDesign.value) View.VISIBLE else View.GONE
        bottomActionsWrapperNew.visibility =
            if (!screenViewModel().isNewDesign.value) View.GONE else View.VISIBLE

        val bottomActions = screenViewModel().bottomActions
        val bottomActionsOwner = viewLifecycleOwner
        bottomActionsOwner.lifecycle.coroutineScope.launch {
            bottomActionsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bottomActions.collect { state ->
                    bottomActionsWrapperOld.visibility = if (state != null) View.VISIBLE else View.GONE
                }
            }
        }

        val latestBook = screenViewModel().latestBook
        val latestBookOwner = viewLifecycleOwner
        latestBookOwner.lifecycle.coroutineScope.launch {
            latestBookOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // latestBookView is also set by the newLatestBook collector below; whichever flow
                // emitted last decides its visibility.
                latestBook.collect { state ->
                    latestBookView.visibility = if (state != null) View.VISIBLE else View.GONE
                }
            }
        }

        val offerButtonState = screenViewModel().offerButton
        val offerButtonOwner = viewLifecycleOwner
        offerButtonOwner.lifecycle.coroutineScope.launch {
            offerButtonOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the old offer button follows this state; offerButton itself is driven by
                // offerButtonVisibility and newOfferButton.
                offerButtonState.collect { state ->
                    offerButtonOld.visibility = if (state != null) View.VISIBLE else View.GONE
                }
            }
        }

        val homeBadge = screenViewModel().homeBadge
        val homeBadgeOwner = viewLifecycleOwner
        homeBadgeOwner.lifecycle.coroutineScope.launch {
            homeBadgeOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeBadge.collect { visible ->
                    bottomNavigationView.setBadgeVisible(ScreenType.HOME, visible)
                    // Each badge value goes to both navigations, keeping them in the same state.
                    navigation?.setBadgeVisible(ScreenType.HOME, visible)
                }
            }
        }

        val planBadge = screenViewModel().planBadge
        val planBadgeOwner = viewLifecycleOwner
        planBadgeOwner.lifecycle.coroutineScope.launch {
            planBadgeOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                planBadge.collect { visible ->
                    bottomNavigationView.setBadgeVisible(ScreenType.PLAN, visible)
                    navigation?.setBadgeVisible(ScreenType.PLAN, visible)
                }
            }
        }

        val bottomNavigationVisibility = screenViewModel().bottomNavigationVisibility
        val bottomNavigationVisibilityOwner = viewLifecycleOwner
        bottomNavigationVisibilityOwner.lifecycle.coroutineScope.launch {
            bottomNavigationVisibilityOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The light navigation was added inside this wrapper, so hiding the wrapper hides
                // both navigations.
                bottomNavigationVisibility.collect { visible ->
                    bottomNavigationWrapper.visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
        }

        val miniPlayerVisibility = screenViewModel().miniPlayerVisibility
        val miniPlayerVisibilityOwner = viewLifecycleOwner
        miniPlayerVisibilityOwner.lifecycle.coroutineScope.launch {
            miniPlayerVisibilityOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // miniPlayerView is also set by the miniPlayer collector below; the latest
                // emission of either wins.
                miniPlayerVisibility.collect { visible ->
                    miniPlayerView.visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
        }

        val offerButtonVisibility = screenViewModel().offerButtonVisibility
        val offerButtonVisibilityOwner = viewLifecycleOwner
        offerButtonVisibilityOwner.lifecycle.coroutineScope.launch {
            offerButtonVisibilityOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // offerButton is also set by newOfferButton below; the latest emission of either
                // wins.
                offerButtonVisibility.collect { visible ->
                    offerButton.visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
        }

        val newBottomActions = screenViewModel().newBottomActions
        val newBottomActionsOwner = viewLifecycleOwner
        newBottomActionsOwner.lifecycle.coroutineScope.launch {
            newBottomActionsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                newBottomActions.collect { state ->
                    bottomActionsWrapperNew.visibility = if (state != null) View.VISIBLE else View.GONE
                }
            }
        }

        val newLatestBook = screenViewModel().newLatestBook
        val newLatestBookOwner = viewLifecycleOwner
        newLatestBookOwner.lifecycle.coroutineScope.launch {
            newLatestBookOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                newLatestBook.collect { state ->
                    latestBookView.visibility = if (state != null) View.VISIBLE else View.GONE
                }
            }
        }

        val newOfferButton = screenViewModel().newOfferButton
        val newOfferButtonOwner = viewLifecycleOwner
        newOfferButtonOwner.lifecycle.coroutineScope.launch {
            newOfferButtonOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                newOfferButton.collect { state ->
                    offerButton.visibility = if (state != null) View.VISIBLE else View.GONE
                }
            }
        }

        val miniPlayer = screenViewModel().miniPlayer
        val miniPlayerOwner = viewLifecycleOwner
        miniPlayerOwner.lifecycle.coroutineScope.launch {
            miniPlayerOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                miniPlayer.collect { state ->
                    miniPlayerView.visibility = if (state != null) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * The first call builds TabsStateImpl from the scope taken at construction. Later calls return
     * the same instance, and SYNCHRONIZED makes concurrent first calls build only one.
     */
    override fun tabsState(): TabsState = tabsStateLazy.value

    override fun applyTransitions() {
        super.applyTransitions()

        // Set after super, so these 300 ms fade transitions replace any enter and exit transitions
        // it set.
        enterTransition = FadeTransition().apply { setDuration(300L) }
        exitTransition = FadeTransition().apply { setDuration(300L) }
    }

    override fun screenViewModel(): MainTabsViewModel = tabsViewModel

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
