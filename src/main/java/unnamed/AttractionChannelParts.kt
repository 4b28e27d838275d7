package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R

/** The channels the journey's attraction channel step offers: all of them, in their order. */
object ChannelsFactory {
    @JvmStatic
    fun create(): List<AttractionChannel> = AttractionChannel.entries
}

/**
 * The attraction channels as a list to tick: [items] are offered, [immediateItems] picked; a tap
 * hands the new pick to [onPick].
 */
class AttractionChannelAdapter(private val onPick: (List<AttractionChannel>) -> Unit) :
    RecyclerView.Adapter<AttractionChannelAdapter.Holder>() {

    var items: List<AttractionChannel> = emptyList()
    var immediateItems: List<AttractionChannel> = emptyList()

    @Suppress("NotifyDataSetChanged")
    fun submitList() = notifyDataSetChanged()

    class Holder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_attraction_channel, parent, false) as CheckedTextView)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val channel = items[position]
        val context = holder.view.context
        holder.view.text = context.getString(context.resources.getIdentifier("journey_attraction_channel_" + channel.name.lowercase(), "string", context.packageName))
        holder.view.isChecked = channel in immediateItems
        holder.view.setOnClickListener {
            onPick(if (channel in immediateItems) immediateItems - channel else immediateItems + channel)
        }
    }
}

/** The channels the user picked on the journey's attraction channel step. */
class AttractionChannelsEvent(context: AnalyticsContext, private val channels: Array<String>) : Action(context) {
    override fun getEventName() = context.value + "_select"

    override fun properties(): Map<String, Any> = super.properties() + ("channels" to channels.joinToString(","))
}
