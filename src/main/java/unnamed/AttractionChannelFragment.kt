package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class AttractionChannelFragment :
    AbstractStatefulController(R.layout.screen_onboarding_journey_attraction_channel) {

    override val viewModel: JourneyChannelTracker by viewModel()

    //bind views
    val recyclerView: RecyclerView by bindView(R.id.rv_channel)
    private val titleView: TextView by bindView(R.id.tv_title)

    override fun getExpectedId(): Int = 1

    fun createViewModel(): JourneyChannelTracker {
        return viewModel
    }

    override fun bindViews() {
        // A tap hands the channels picked to the view model and the journey.
        recyclerView.adapter = AttractionChannelAdapter(ListBinder(this, 0))

        titleView.setText(R.string.journey_attraction_channel_title)

        // The channels offered, then the ones picked, reach the list.
        viewModel.channels.observe(viewLifecycleOwner, { channelList ->
            ListBinder(this, 2)(channelList as List<AttractionChannel>)
        })

        viewModel.attractionChannels.observe(viewLifecycleOwner, { picked ->
            ListBinder(this, 1)(picked as List<AttractionChannel>)
        })
    }

    override fun onValueSelected(value: Int) {
        val data = viewModel
        // Tracks the names of the channels picked; the selected value is ignored.
        data.eventBus.track(AttractionChannelsEvent(data.context, data.journey.attractionChannels.map { it.name }.toTypedArray()))
    }
}
