/*
 * A screen that lists journey time periods: the view model's items feed a list adapter, and a
 * tapped period goes to onTimePeriodSelected. When a value is selected, an analytics event is
 * tracked with the screen context and the names of every time period in the journey data.
 */
package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R

class JourneyTimePeriodFragment :
    BaseScreenFragment(R.layout.screen_onboarding_journey_time_period_esp) {

    // ------ FIELDS

    private val viewModel by viewModel<TimePeriodViewModel>()

    override val expectedId: Int
        get() = 0

    override fun createViewModel(): ScreenViewModel = viewModel

    // ------ VIEW

    private val titleView by findView<TextView>(R.id.tv_title)
    private val timePeriodsList by findView<RecyclerView>(R.id.rv_time_periods)
    private val adapter by lazy { JourneyTimePeriodAdapter { viewModel.onTimePeriodSelected(it) } }

    // ------ OVERRIDE

    override fun onValueSelected(value: Int) {
        viewModel.apply {
            analytics.track(AnalyticsEvent(screenContext, journeyData.timePeriods.map { it.name }))
        }
    }

    override fun onViewCreated() {
        timePeriodsList.adapter = adapter
        adapter.listener = { viewModel.onTimePeriodSelected(it) }
        titleView.setText(R.string.journey_time_period_title)

        // Tying the observer to the view lifecycle stops list updates once the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner, adapter::submitList)
    }
}
