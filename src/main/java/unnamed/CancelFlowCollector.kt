/*
 * Routes each value emitted on a cancel-subscription screen into the fragment. The kind, fixed per
 * instance, decides how the value is cast and used: a reason list, the selected reason, the
 * entered text, a dialog step or subscription offers. The first three update fragment.adapter and,
 * apart from the list, refresh it only when something changed. The last two open dialogs.
 */
package unnamed

import com.miretra.books.R
import kotlinx.coroutines.flow.FlowCollector

class CancelFlowCollector(
    val fragment: CancelSubscriptionReasonFragment,
    val kind: Byte
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<ReasonItem>
                val adapter = fragment.adapter
                // Replaces the items in place and always refreshes, even for an equal list.
                adapter.items.clear()
                adapter.items.addAll(list)
                adapter.refresh()
            }
            1 -> {
                val reason = value as ReasonItem
                val adapter = fragment.adapter
                // Compared by identity, so an equal but distinct ReasonItem still triggers a
                // refresh.
                if (adapter.selected !== reason) {
                    adapter.selected = reason
                    adapter.refresh()
                }
            }
            2 -> {
                val text = value as String
                val adapter = fragment.adapter
                // Compared by value, so re-emitting the same text causes no refresh.
                if (adapter.text != text) {
                    adapter.text = text
                    adapter.refresh()
                }
            }
            3 -> {
                // 0 asks to contact support, 1 confirms that the feedback was received
                when ((value as DialogStep).ordinal) {
                    0 -> DialogUtils.showDialog(
                        fragment,
                        R.layout.dialog_cancel_flow_contact_support,
                        DialogActionsBinder(CancelFlowAction(fragment, 0), CancelFlowAction(fragment, 1), 16)
                    )
                    1 -> DialogUtils.showDialog(
                        fragment,
                        R.layout.dialog_cancel_flow_received_feedback,
                        DialogActionsBinder(CancelFlowAction(fragment, 2), CancelFlowAction(fragment, 3), 17)
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Any kind above 3 lands here; a null value shows nothing.
                val offers = value as SubscriptionOffers?
                if (offers != null) {
                    DialogUtils.showCustomDialog(
                        fragment,
                        R.layout.dialog_cancel_flow_three_products_cancel_sub,
                        DialogDataBinder(offers, CancelFlowCallback(fragment, 3), CancelFlowAction(fragment, 4), 7),
                        6
                    )
                }
            }
        }
    }
}
