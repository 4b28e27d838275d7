/*
 * Holds a frame layout root and four text views for a plan's title, info, price and rate, all
 * passed in by the caller.
 */
package unnamed

import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The views of layout_payment_plan. */
class LayoutPaymentPlanBinding(
    private val rootView: FrameLayout,
    val tvPlanInfo: TextView,
    val tvPlanPrice: TextView,
    val tvPlanRate: TextView,
    val tvPlanTitle: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
