/*
 * Shows daily insights as ViewPager pages, with a stepper row whose children light up through the
 * selected page. onViewCreated wires the back button, adapter, translucent background and page
 * listener. onViewReady then observes the view model's errors, insights and loading state, and
 * collects its refresh flow. Each insights update passes through the adapter's submitList, whose
 * callback resets the stepper on an empty list or moves the pager after a delay when the page
 * count changed. Refresh events reload only the insight at the current page.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEachIndexed
import androidx.lifecycle.coroutineScope
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.ViewPager
import feature.daily_insights.DailyInsightsViewModel
import com.miretra.books.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DailyInsightsFragment : BaseFragment(R.layout.screen_daily_insights) {
    override val viewModel: DailyInsightsViewModel by viewModel()

    private val wrapper: View by bindView(R.id.wrapper, this)
    private val wrapperContent: View by bindView(R.id.wrapper_content, this)
    private val wrapperStepper: ViewGroup by bindView(R.id.wrapper_stepper)
    private val btnBack: View by bindView(R.id.btn_back, this)
    private val vpInsights: View by bindView(R.id.vp_insights, this)
    private val pbLoading: View by bindView(R.id.pb_loading, this)

    val startGradient: View
        get() = wrapperContent

    val endGradient: View?
        get() = wrapperContent

    private val insightsAdapter by lazy { InsightsPagerAdapter() }

    private val pager get() = vpInsights as ViewPager

    private val selectedIndex get() = viewModel.selectedIndex.value ?: 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnBack.setOnClickListener { onBackPressed() }

        pager.apply {
            offscreenPageLimit = 2
            adapter = insightsAdapter
            val c = ThemeUtils.resolveColorAttr(wrapperContent, R.attr.colorBackground)
            // Alpha out of 255: 204 (80%) on a dark theme, 153 (60%) otherwise, applied over the
            // resolved background color.
            val alpha = if (this@DailyInsightsFragment.hasDarkTheme()) 204 else 153
            wrapperContent.setBackgroundColor(ColorUtils.setAlphaComponent(c, alpha))

            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    updateStepper(position)
                }
            })
        }
    }

    override fun onViewReady() {
        observe(viewModel.errorState) { message ->
            AppEvents.send(this@DailyInsightsFragment, NavigationCommand.Notify(message.textUI))
        }
        observe(viewModel.insights) { items ->
            val currentPosition = pager.currentItem
            val newSize = items.size
            insightsAdapter.submitList(items) { pagerState ->
                if (newSize == 0) updateStepper(0)
                else if (newSize != pager.adapter!!.count) pager.postDelayed({
                    if (pagerState.itemCount > 0) {
                        val pos = if (currentPosition + 1 == newSize) newSize - 1 else currentPosition
                        pager.setCurrentItem(pos, false)
                    }
                }, 300)
            }
        }

        observe(viewModel.loadingState) {
            // Resubmits the latest insights, or an empty list if none have arrived, whenever the
            // loading state emits.
            insightsAdapter.submitList(viewModel.insights.value.orEmpty())
        }

        val refreshFlow = viewModel.refreshFlow
        val owner = viewLifecycleOwner
        // Tied to the view lifecycle, so collection stops once the view is destroyed.
        owner.lifecycle.coroutineScope.launch {
            refreshFlow.collect {
                val currentPosition = getCurrentPageIndex(pager)
                insightsAdapter.refreshInsight(currentPosition)
            }
        }
    }

    // Falls back to the view model's index while the pager has no pages laid out yet
    fun getCurrentPageIndex(pager: ViewPager): Int {
        if (pager.childCount == 0) {
            return selectedIndex
        }
        return pager.currentItem
    }

    private fun updateStepper(selectedIndex: Int) {
        wrapperStepper.forEachIndexed { index, view ->
            view.alpha = if (index <= selectedIndex) 1f else 0.2f
        }
    }
}
