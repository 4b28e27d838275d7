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

/** What a screen asks of the app. */
sealed class NavigationCommand {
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
