/*
 * Shows one subscription plan card. Init inflates the layout into this FrameLayout, and setupPlan
 * or setupPlans then write plan text through private setters that copy each value into its
 * TextView. The optional values (old price, badge and rate) hide their view when null or blank.
 * Both setup methods end by marking the view activated.
 */
package feature.renew_subscription

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible

import com.miretra.books.R

import unnamed.flc
import unnamed.g57
import unnamed.j11
import unnamed.ns8
import unnamed.ov

class HorizontalPlanWithMessage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * These lazy lookups run on the first setter use, after init has inflated the layout, so they
     * find the child views.
     */
    private val tvBudge by lazy { findViewById<TextView>(R.id.tv_budge) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvNewPrice by lazy { findViewById<TextView>(R.id.tv_new_price) }
    private val tvOldPrice by lazy { findViewById<TextView>(R.id.tv_old_price) }
    private val tvRate by lazy { findViewById<TextView>(R.id.tv_rate) }

    var title: String = ""
        private set(value) {
            field = value
            tvTitle.text = value
        }

    var newPrice: String = ""
        private set(value) {
            field = value
            tvNewPrice.text = value
        }

    var oldPrice: String? = null
        private set(value) {
            field = value
            tvOldPrice.isVisible = !value.isNullOrBlank()
            tvOldPrice.text = value
            // The strike-through flag is ORed in on every set, so it stays on, and it is applied
            // even while the view is hidden.
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

    var badge: String? = null
        private set(value) {
            field = value
            tvBudge.isVisible = !value.isNullOrBlank()
            tvBudge.text = value
        }

    var rate: String? = null
        private set(value) {
            field = value
            tvRate.isVisible = !value.isNullOrBlank()
            tvRate.text = value
        }

    init {
        View.inflate(context, R.layout.layout_horizontal_plan_with_message, this)
        background = flc.r(context, R.drawable.bg_plan_with_message)
        minimumHeight = ov.E(68)
    }

    fun setupPlan(product: ns8) {
        title = j11.F(product.a, context)
        // An empty string is shown when j11.R yields null.
        newPrice = j11.R(product.a)?.let { j11.J(it, j11.G(it)) } ?: ""
        // Setting these to null hides any old price and badge that an earlier setupPlans call
        // showed.
        oldPrice = null
        badge = null
        isActivated = true
    }

    fun setupPlans(product: ns8) {
        title = j11.F(product.a, context)
        val plan = product.a
        oldPrice = j11.R(plan)?.let { j11.J(it, j11.G(it)) }
        newPrice = j11.z(plan)?.let { j11.J(it, j11.G(it)) } ?: ""
        // The badge is never null here, so its view shows unless the formatted text is blank.
        badge = context.getString(
            R.string.renew_subscription_plan_offer_discount_badge,
            g57.r(j11.R(plan), j11.z(plan))
        )
        isActivated = true
    }

}
