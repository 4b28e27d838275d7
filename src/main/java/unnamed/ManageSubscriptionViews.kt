package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.view.Gravity
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import com.miretra.books.R
import feature.payment.subs.cancel_flow.manage_subscription.view.ManageSubscriptionInfoView

/** The divider of a subscription info row (kind 9): a thin line along the row's bottom edge. */
class DividerInitializer(private val context: Context, private val kind: Byte) : () -> Drawable {
    override fun invoke(): Drawable {
        val line = ShapeDrawable().apply {
            paint.color = ContextCompat.getColor(context, R.color.manage_subscription_divider)
            intrinsicHeight = DensityUtils.dp(1)
        }
        return LayerDrawable(arrayOf(line)).apply { setLayerGravity(0, Gravity.BOTTOM or Gravity.FILL_HORIZONTAL) }
    }
}

/** The colours of an info row's value, by state: 0 default, 1 green (active), 2 red (cancelled). */
class ValueColorInitializer(private val view: ManageSubscriptionInfoView, private val kind: Byte) : () -> Int {
    override fun invoke(): Int = ContextCompat.getColor(
        view.context,
        when (kind.toInt()) {
            1 -> R.color.manage_subscription_green
            2 -> R.color.manage_subscription_red
            else -> R.color.paywall_text
        }
    )
}
