package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.miretra.books.R
import project.entity.book.InsightWithBook

/** What a screen asks of the app: a screen to open (its class's name, and the context it is opened from), or a short message. */
open class NavigationCommand(val screen: String = "", val context: AnalyticsContext? = null) {
    /** A short message to the user. */
    class Notify(val text: String) : NavigationCommand()
}

object AppEvents {
    fun send(fragment: Fragment, command: NavigationCommand) {
        if (command is NavigationCommand.Notify) Toast.makeText(fragment.requireContext(), command.text, Toast.LENGTH_LONG).show()
    }
}

/** The text a failure or a value shows to the user. */
val Any.textUI: String get() = (this as? Throwable)?.message ?: toString()

/** The day's insights, a page each: the insight and its book. */
class InsightsPagerAdapter : PagerAdapter() {
    private var items: List<InsightWithBook> = emptyList()

    val itemCount: Int get() = items.size

    fun submitList(list: List<InsightWithBook>, onCommitted: (InsightsPagerAdapter) -> Unit = {}) {
        items = list
        notifyDataSetChanged()
        onCommitted(this)
    }

    fun refreshInsight(position: Int) = notifyDataSetChanged()

    override fun getCount(): Int = items.size

    override fun getItemPosition(page: Any): Int = POSITION_NONE

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        val page = LayoutInflater.from(container.context).inflate(R.layout.item_daily_insight, container, false)
        page.findViewById<TextView>(R.id.tv_item_daily_insight_text).text = item.insight.text()
        page.findViewById<TextView>(R.id.tv_item_daily_insight_book).text = item.book.title()
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
}

/** A book's insights, a row each; those in the book's deck to repeat say so. */
class InsightsAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    private var items: List<project.entity.book.Insight> = emptyList()
    private var deck: project.entity.book.ToRepeatDeck? = null

    fun submitList(list: List<project.entity.book.Insight>) {
        items = list
        notifyDataSetChanged()
    }

    fun updateState(deck: project.entity.book.ToRepeatDeck) {
        this.deck = deck
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : androidx.recyclerview.widget.RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_summary_text_insight, parent, false),
    ) {}

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val insight = items[position]
        val kept = deck?.cards.orEmpty().any { it.id == insight.id }
        holder.itemView.findViewById<TextView>(R.id.tv_summary_text_insight).text = insight.text()
        holder.itemView.findViewById<TextView>(R.id.btn_summary_text_insight_repeat)
            .setText(if (kept) R.string.reading_insight_remove else R.string.reading_insight_add)
    }
}
