package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R

class JourneyTimePeriodFragment2 : AbstractStatefulController(R.layout.screen_onboarding_journey_time_period) {

    override val expected: Int
        get() = 1

    override fun onValueSelected(pos: Int) {
        with(viewModel) {
            // A null selection is stored as an empty list, so the logged event always gets a list.
            journey.timePeriods = timePeriods.value ?: emptyList()
            analytics.log(TimePeriodsSelectedEvent(eventContext, journey.timePeriods.map { it.name }))
        }
    }

    /**
     * This lazy takes no lock, so its first access must not race across threads. Passing this as
     * owner scopes the view model to this fragment.
     */
    private val viewModel: JourneyTimePeriodViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<JourneyTimePeriodViewModel>(ownerProducer = { this })
    }

    // View bindings
    private val titleView: TextView by R.id.tv_title.view(this)
    private val timePeriodsView: RecyclerView by R.id.rv_time_periods.view(this)

    override fun createViewModel(): JourneyTimePeriodViewModel = viewModel

    override fun setUpViews() {
        timePeriodsView.adapter = TimePeriodsAdapter { period -> viewModel.onTimePeriodClicked(period) }
        titleView.setText(R.string.journey_time_period_title)

        with(viewModel) {
            // Both observers use viewLifecycleOwner, so they stop when the view is destroyed. The
            // casts rely on the adapter set above.
            suggestedPeriods.observe(viewLifecycleOwner) { periods ->
                (timePeriodsView.adapter as TimePeriodsAdapter).submitList(periods)
            }

            timePeriods.observe(viewLifecycleOwner) { selectedPeriods ->
                (timePeriodsView.adapter as TimePeriodsAdapter).setSelected(selectedPeriods)
            }
        }
    }
}
