/*
 * Shows a list of drawable and string resource pairs as plain TextViews, one row per pair, with
 * the icon beside the text; each row is built in code and then filled by its position.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The summaries amount step's categories: each its icon and its name, one row each. */
class SummariesAmountCategoriesAdapter(private val categories: List<Pair<Int, Int>>) :
    RecyclerView.Adapter<SummariesAmountCategoriesAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        compoundDrawablePadding = 24
        setPadding(0, 12, 0, 12)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (icon, name) = categories[position]
        // The pair's first value is a drawable resource placed at the start edge, so it moves to
        // the right in right-to-left layouts; zeros leave the other sides empty.
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        holder.text.setText(name)
    }

    override fun getItemCount() = categories.size
}
