/*
 * Onboarding step screen that lists time periods in a RecyclerView, forwards clicks to the view
 * model and logs the selection when a value is chosen. setUpContent creates the adapter before
 * registering the observers, because both observers cast the adapter to JourneyTimePeriodAdapter.
 */
package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import feature.onboarding_journey.steps.time_period.JourneyTimePeriodViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class JourneyTimePeriodFragment2 : AbstractStatefulController(R.layout.screen_onboarding_journey_time_period) {

    override fun getExpectedId(): Int = 1

    override fun onValueSelected(pos: Int) {
        with(viewModel) {
            // A null selection is stored as an empty list, so the logged event then carries no
            // period names.
            journeyData.timePeriods = timePeriods.value ?: emptyList()
            analytics.log(TimePeriodsSelectedEvent(context, journeyData.timePeriods.map { it.name }))
        }
    }

    /** Scoped to this fragment. */
    override val viewModel: JourneyTimePeriodViewModel by viewModel()

    // View bindings
    private val titleView: TextView by R.id.tv_title.view(this)
    private val timePeriodsView: RecyclerView by R.id.rv_time_periods.view(this)

    fun createViewModel(): JourneyTimePeriodViewModel = viewModel

    override fun setUpContent() {
        timePeriodsView.adapter = JourneyTimePeriodAdapter { period -> viewModel.onTimePeriodClicked(period) }
        titleView.setText(R.string.journey_time_period_title)

        with(viewModel) {
            timePeriodOptions.observe(viewLifecycleOwner) { periods ->
                (timePeriodsView.adapter as JourneyTimePeriodAdapter).submitList(periods)
            }

            // The selected periods are pushed to the adapter separately from the list of options.
            timePeriods.observe(viewLifecycleOwner) { selectedPeriods ->
                (timePeriodsView.adapter as JourneyTimePeriodAdapter).setSelected(selectedPeriods)
            }
        }
    }
}
