/*
 * Shows one cancellation-reason row in a list and reads the selected reason and any typed "other"
 * reason from its adapter. reason must be assigned before bind is called, because bind reads it.
 * Clicks on the row go to a listener built from the same adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.miretra.books.R

private class ReasonViewHolder(
    private val adapter: ReasonAdapter,
    group: ViewGroup,
) : ScreenHost(
    LayoutInflater.from(group.context).inflate(R.layout.item_cancel_subscription_reason, group, false) as View
) {
    private val icon = itemView.findViewById<ImageView>(R.id.iv_icon)
    private val reasonText = itemView.findViewById<TextView>(R.id.tv_reason)
    private val otherReasonInput = itemView.findViewById<EditText>(R.id.et_other_reason)

    private val clickListener = ReasonClickListener(adapter)

    init {
        itemView.setOnClickListener(clickListener)
    }

    lateinit var reason: CancelReason

    private fun isOtherReason() = reason == CancelReason.OTHER
    private fun isSelectedReason() = adapter.selectedReason == reason

    /**
     * Only the OTHER reason changes which views are shown. Its text field replaces the label when
     * the row is selected or when the adapter already holds typed text. Otherwise the label comes
     * back.
     */
    fun bind() {
        itemView.isSelected = isSelectedReason()

        when {
            isOtherReason() -> {
                when {
                    isSelectedReason() -> {
                        reasonText.visibility = View.GONE
                        otherReasonInput.visibility = View.VISIBLE
                    }

                    !adapter.otherReason.isNullOrEmpty() -> {
                        reasonText.visibility = View.GONE
                        otherReasonInput.visibility = View.VISIBLE
                        // In this case the row is not selected, so focus is removed from the
                        // field, which stays visible only to show the typed text.
                        otherReasonInput.clearFocus()
                    }

                    else -> {
                        reasonText.visibility = View.VISIBLE
                        otherReasonInput.visibility = View.GONE
                    }
                }
            }
        }
    }
}
