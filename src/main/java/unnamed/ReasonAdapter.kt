package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R

/**
 * The cancel flow's reasons, one of which the user picks; the last one, "other", takes the user's
 * own words in place of its label once picked.
 */
class ReasonAdapter(private val onSelected: () -> Unit) : RecyclerView.Adapter<ReasonAdapter.Holder>() {

    var reasons: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var selected = -1

    /** The index of the reason picked, -1 until one is. */
    val selectedIndex: Int get() = selected

    /** The reason picked (its label), null until one is. */
    val selectedReason: String? get() = reasons.getOrNull(selected)

    /** The user's words for the "other" reason, when that one is picked. */
    var otherReason: String? = null

    override fun getItemCount() = reasons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_cancel_subscription_reason, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val other = position == reasons.lastIndex
        holder.itemView.isSelected = position == selected
        holder.reasonText.text = reasons[position]
        holder.reasonText.isVisible = !(other && position == selected)
        holder.otherReasonInput.isVisible = other && position == selected
        holder.itemView.setOnClickListener {
            val previous = selected
            selected = holder.bindingAdapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(selected)
            onSelected()
        }
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val reasonText: TextView = view.findViewById(R.id.tv_reason)
        val otherReasonInput: EditText = view.findViewById<EditText>(R.id.et_other_reason).apply {
            doAfterTextChanged { otherReason = it?.toString() }
        }
    }
}
