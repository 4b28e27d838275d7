/*
 * Fills one tab container with a child screen. Three lazies supply the container view model, a
 * tabs view model resolved from the screen scope, and the tab type. After the view is created, if
 * no child fragment exists yet, the tab type picks a destination that is handed to the tabs view
 * model, which cache() also returns. onPrepare sets separate 300 ms fade transitions for entering
 * and exiting.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.miretra.books.R

public class TabsFlowTabContainerFragment : BaseScreenFragment(
    R.layout.screen_tabs_flow_tab_container
) {
    public val containerViewModel: Lazy<Any?>

    public val tabsViewModel: Lazy<Any?>

    public val tabType: Lazy<Any?>

    init {
        // Both view model lazies lock on first read, and tabType uses lazy's default mode, which
        // is synchronized too.
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        containerViewModel = lazy(mode, ScreenConstructorDelegate(this, 3))
        bindFragmentContainer(this, this, R.id.fcv_screen_tabs_flow_tab_container)
        val scope = screenScope()
        tabsViewModel = lazy(mode, WrapperScope(scope, 3))
        tabType = lazy(EnumSetup(this, 25))
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only while no child fragment exists, so not after children have been restored.
        if (childFragmentManager.fragments.isEmpty()) {
            val value: Cache = tabsViewModel.value as TabsFlowViewModel
            // Ordinals 0 to 4 pick one of five destinations, so 2 gives TertiaryTabDestination;
            // any other ordinal throws NoWhenBranchMatchedException.
            val destination: TabDestination = when ((tabType.value as NavigationTab).ordinal) {
                0 -> PrimaryTabDestination
                1 -> SecondaryTabDestination
                2 -> TertiaryTabDestination
                3 -> QuaternaryTabDestination
                4 -> QuinaryTabDestination
                else -> throw NoWhenBranchMatchedException()
            }
            value.setProvider(destination)
        }
    }

    public override fun cache(): Cache {
        return tabsViewModel.value as TabsFlowViewModel
    }

    public override fun screenViewModel(): LifecycleAwareComponent {
        return containerViewModel.value as TabsFlowTabContainerViewModel
    }

    public override fun onPrepare() {
        super.onPrepare()

        val tabTransition = FadeTransition().apply {
            duration = 300L
        }
        this.setEnterTransition(tabTransition)

        val tabTransition2 = FadeTransition().apply {
            duration = 300L
        }
        this.setExitTransition(tabTransition2)
    }

    public companion object {
        public const val DEFAULT_TAB_INDEX: Int = 0
    }
}
