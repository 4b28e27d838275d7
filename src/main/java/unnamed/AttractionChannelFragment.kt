package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class AttractionChannelFragment :
    AbstractStatefulController(R.layout.screen_onboarding_journey_attraction_channel) {

    private val viewModel: JourneyChannelTracker by viewModel()

    //bind views
    private val recyclerView: RecyclerView by bindView(R.id.rv_channel, this)
    private val titleView: TextView by bindView(R.id.tv_title, this)

    override val expectedId: Int
        get() = 1

    override fun createViewModel(): JourneyChannelTracker {
        return viewModel
    }

    override fun bindViews() {
        // A tap forwards the chosen channel to the view model; the adapter reads the channels
        // itself.
        recyclerView.adapter = AttractionChannelAdapter { channel -> viewModel.set(channel) }

        titleView.setText(R.string.journey_attraction_channel_title)

        // The tag records only whether any channels exist, not the list itself.
        viewModel.channels.observe(viewLifecycleOwner, { channelList ->
            recyclerView.tag = channelList.isNotEmpty()
        })

        // Any change redraws the whole list; the adapter was set above, so the non-null assertion
        // holds.
        viewModel.attractionChannels.observe(viewLifecycleOwner, { _ ->
            recyclerView.adapter!!.notifyDataSetChanged()
        })
    }

    override fun onValueSelected(value: Int) {
        val data = viewModel
        // Tracks the names of all attraction channels in the journey; the selected value is
        // ignored.
        data.eventBus.track(AnalyticsEvent(data.analyticsContext, data.journey.attractionChannels.map { it.name }.toTypedArray()))
    }
}
