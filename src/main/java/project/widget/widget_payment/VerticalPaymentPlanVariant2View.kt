/*
 * Shows one payment plan as a vertical card: it inflates its layout into itself, reads its
 * colours, texts and initial checked state from XML attributes, and keeps the checked state in the
 * view's activated flag. Calling bind runs a builder lambda against a PaymentPlanBuilder and then
 * copies the resulting subscription, badge and texts into the view, with each property setter
 * updating its TextView. Until bind has run, paymentInfo throws.
 */
package project.widget.widget_payment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.withStyledAttributes
import com.miretra.books.R
import kotlin.UninitializedPropertyAccessException
import project.billing.entities.Subscription
import unnamed.PaymentPlan
import unnamed.PaymentPlanBuilder
import unnamed.drawable
import unnamed.setVisible

class VerticalPaymentPlanVariant2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), PaymentPlan {

    /**
     * Stays null until setPaymentPlanInfo runs.
     */
    private var subscription: Subscription? = null

    override val paymentInfo: Subscription
        get() = subscription ?: throw UninitializedPropertyAccessException("PaymentInfo does not initialized")

    /**
     * These lazy lookups only succeed after the inflate call in init, and the property setters
     * below depend on them. The initial values of the properties are assigned straight to their
     * backing fields and do not run the setters, so the views are not touched before inflation.
     */
    private val tvBudge: TextView by lazy { findViewById<TextView>(R.id.tv_budge) }
    private val tvTitle: TextView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvSubtitle: TextView by lazy { findViewById<TextView>(R.id.tv_subtitle) }
    private val tvSecondaryTitle: TextView by lazy { findViewById<TextView>(R.id.tv_secondary_title) }

    var badge: String? = null
        /**
         * Hides the badge view when the value is null, empty or only whitespace.
         */
        private set(value) {
            field = value
            tvBudge.setVisible(!value.isNullOrBlank())
            tvBudge.text = value
        }

    var title: String = ""
        private set(value) {
            field = value
            tvTitle.text = value
        }

    var subtitle: String = ""
        private set(value) {
            field = value
            tvSubtitle.text = value
        }

    var secondaryTitle: String = ""
        private set(value) {
            field = value
            tvSecondaryTitle.text = value
        }

    init {
        // Must run first, because every later step in init reaches the child views through the
        // lazy lookups.
        inflate(context, R.layout.layout_vertical_plan_variant_2_view, this)

        tvBudge.background = context.drawable(R.drawable.bg_badge_vertical_payment_plan)

        context.withStyledAttributes(attrs, R.styleable.CheckablePlan) {
            // Treats the first CheckablePlan attribute as the initial checked state and uses false
            // when it is missing.
            setChecked(getBoolean(0, false))
        }

        context.withStyledAttributes(attrs, R.styleable.VerticalPaymentPlanVariant2View) {
            background = getDrawable(0)
            tvBudge.backgroundTintList = getColorStateList(1)
            // When an attribute is missing, getString returns null and the current value is kept,
            // but the setter still runs. For example, with no badge attribute, badge stays null
            // and the badge view is hidden.
            badge = getString(2) ?: badge
            title = getString(9) ?: title
            subtitle = getString(4) ?: subtitle
            secondaryTitle = getString(3) ?: secondaryTitle

            tvBudge.setTextColor(getColorStateList(5))
            tvTitle.setTextColor(getColorStateList(8))
            tvSubtitle.setTextColor(getColorStateList(7))
            tvSecondaryTitle.setTextColor(getColorStateList(6))
        }

        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
    }

    /**
     * The checked state is kept only in isActivated, so activated-state drawables show it.
     */
    override fun isChecked(): Boolean = isActivated

    override fun setChecked(checked: Boolean) {
        isActivated = checked
    }

    /**
     * Does nothing, so the state changes only through setChecked.
     */
    override fun toggle() {}

    fun bind(subscription: Subscription, builder: PaymentPlanBuilder.() -> Unit) {
        // The builder starts from the given subscription, and the lambda then fills in the texts
        // on it before they are applied.
        val info = PaymentPlanBuilder(subscription)
        info.builder()
        setPaymentPlanInfo(info)
    }

    private fun setPaymentPlanInfo(info: PaymentPlanBuilder) {
        // Each assignment below goes through the private setters, so the TextViews update as soon
        // as the value is stored.
        subscription = info.subscription
        badge = info.badge
        title = info.title
        subtitle = info.subtitle
        secondaryTitle = info.secondaryTitle
    }

}
