/*
 * Shows the explore screen: a toolbar, a content list built by `ExploreAdapter` from
 * `ExploreItems.list`, and a loading overlay. The adapter is updated from the view model's state
 * flow. The overlay is hidden in one of three ways: at setup if the adapter already has items, by
 * `LoadingObserver` when the adapter starts empty, or when the events flow emits `Resource.Done`.
 * Both flows are collected in the view lifecycle's coroutine scope, so collection ends when the
 * view is destroyed.
 */
package unnamed

import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import kotlinx.coroutines.launch

class ExploreFragment : BaseFragment<PlanOffer>(R.layout.screen_explore) {

    /**
     * The lazy initializer is not synchronized, so the view model must first be read from a single
     * thread.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) { createViewModel { ExploreViewModelFactory(findDependencies()) } }

    private val toolbarWrapper: View by bindView(R.id.wrapper_screen_explore_toolbar, this)
    private val appLogo: View by bindView(R.id.iv_screen_explore_toolbar_app_logo, this)
    private val teamLogo: View by bindView(R.id.iv_screen_explore_toolbar_team_logo, this)
    private val contentRecycler: RecyclerView by bindView(R.id.rv_screen_explore_content, this)
    private val loadingWrapper: View by bindView(R.id.wrapper_screen_explore_loading, this)


    override fun applyInsets() {
        super.applyInsets()
        // Only the toolbar wrapper gets extra inset handling here, on top of what the base class
        // applies.
        toolbarWrapper.applyInsets { insets ->
            insets.wrapSides(top = true)
        }
    }

    override fun setUpContent() {
        contentRecycler.run {
            setHasFixedSize(true)
            // Up to 99 off-screen item views stay bound instead of being recycled.
            setItemViewCacheSize(99)

            val adapter = ExploreAdapter(ExploreItems.list)

            // A list that is filled from the start needs no loading overlay. An empty one waits
            // for data through the observer.
            if (adapter.itemCount > 0) {
                loadingWrapper.visibility = View.GONE
            } else {
                adapter.registerAdapterDataObserver(LoadingObserver(loadingWrapper, adapter))
            }

            this.adapter = adapter

            val state = viewModel.state
            val stateOwner = viewLifecycleOwner
            stateOwner.lifecycle.coroutineScope.launch {
                state.collect {
                    adapter.update(it)
                }
            }

            val events = viewModel.events
            val eventsOwner = viewLifecycleOwner
            eventsOwner.lifecycle.coroutineScope.launch {
                events.collect {
                    when (it) {
                        // No other event is handled here. `Resource.Done` hides the overlay even
                        // if the observer has not fired.
                        Resource.Done -> loadingWrapper.visibility = View.GONE
                    }
                }
            }
        }
    }
}
