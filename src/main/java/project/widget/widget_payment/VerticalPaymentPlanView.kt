/*
 * Shows one payment plan as a vertical card with a badge, title, subtitle, accented info and
 * secondary title, and acts as a checkable item for PaymentPlansContainer. The init block inflates
 * the layout, then reads the checked state, texts, colors and backgrounds from XML attributes.
 * Later, bind builds a PaymentPlanInfo through a lambda and pushes its values through the private
 * setters, which update the text views. The checked state is kept in the view's activated flag.
 */
package project.widget.widget_payment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.miretra.books.R
import project.billing.entities.Subscription
import unnamed.PaymentPlanCheckable
import unnamed.PaymentPlanInfo
import unnamed.StyleableAttributes
import unnamed.loadDrawable
import unnamed.setVisibleOrGone
import unnamed.setVisibleOrInvisible

class VerticalPaymentPlanView constructor(
    context: Context, attrs: AttributeSet?,
) : LinearLayout(context, attrs), PaymentPlanCheckable {

    /**
     * These lazy lookups only find their views after the layout is inflated in init, and every
     * setter below uses them.
     */
    private val tvBudge by lazy { findViewById<TextView>(R.id.payment_plan_badge) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.payment_plan_title) }
    private val tvSubtitle by lazy { findViewById<TextView>(R.id.payment_plan_subtitle) }
    private val tvAccentedInfo by lazy { findViewById<TextView>(R.id.payment_plan_accented_info) }
    private val tvSecondaryTitle by lazy { findViewById<TextView>(R.id.payment_plan_secondary_title) }

    private var subscription: Subscription? = null

    @Suppress("MemberVisibilityCanBePrivate")
    var badge: String? = null
        private set(value) {
            field = value
            // An empty badge is made invisible and keeps its space, whereas accentedInfo below
            // uses gone and collapses.
            tvBudge.setVisibleOrInvisible(!value.isNullOrBlank())
            tvBudge.text = value
        }

    @Suppress("MemberVisibilityCanBePrivate")
    var title: String = ""
        private set(value) {
            field = value
            tvTitle.text = value
        }

    @Suppress("MemberVisibilityCanBePrivate")
    var subtitle: String = ""
        private set(value) {
            field = value
            tvSubtitle.text = value
        }

    @Suppress("MemberVisibilityCanBePrivate")
    var accentedInfo: String? = null
        private set(value) {
            field = value
            tvAccentedInfo.setVisibleOrGone(!value.isNullOrBlank())
            tvAccentedInfo.text = value
        }

    @Suppress("MemberVisibilityCanBePrivate")
    var secondaryTitle: String = ""
        private set(value) {
            field = value
            tvSecondaryTitle.text = value
        }

    init {
        // This must run before anything touches the lazy text views, or findViewById would return
        // null and that null would be cached.
        inflate(getContext(), R.layout.layout_vertical_plan_view, this)

        tvBudge.background = loadDrawable(context, R.drawable.bg_badge_vertical_payment_plan)

        // check view state
        context.obtainStyledAttributes(attrs, StyleableAttributes.CheckablePlan, 0, 0).run {
            setChecked(getBoolean(0, false))
            recycle()
        }

        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.VerticalPaymentPlanView, 0, 0)
        background = typedArray.getDrawable(1)
        tvBudge.backgroundTintList = typedArray.getColorStateList(2)

        // texts
        badge = typedArray.getString(3) ?: badge
        title = typedArray.getString(11) ?: title
        subtitle = typedArray.getString(5) ?: subtitle
        accentedInfo = typedArray.getString(0) ?: accentedInfo
        secondaryTitle = typedArray.getString(4) ?: secondaryTitle

        // colors
        tvBudge.setTextColor(typedArray.getColorStateList(7))
        tvTitle.setTextColor(typedArray.getColorStateList(10))
        tvSubtitle.setTextColor(typedArray.getColorStateList(9))
        tvAccentedInfo.setTextColor(typedArray.getColorStateList(6))
        tvSecondaryTitle.setTextColor(typedArray.getColorStateList(8))

        typedArray.recycle()

        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
    }


    override fun toggle() {}

    /**
     * Mapping checked to isActivated lets state_activated selectors in backgrounds and color lists
     * follow the selection.
     */
    override fun isChecked(): Boolean = isActivated

    /**
     * Set checked state
     */
    override fun setChecked(checked: Boolean) {
        isActivated = checked
    }

    private fun setPaymentPlanInfo(verticalPaymentPlanInfo: PaymentPlanInfo) {
        subscription = verticalPaymentPlanInfo.subscription
        badge = verticalPaymentPlanInfo.badge
        title = verticalPaymentPlanInfo.title
        subtitle = verticalPaymentPlanInfo.subtitle
        accentedInfo = verticalPaymentPlanInfo.accentedInfo
        secondaryTitle = verticalPaymentPlanInfo.secondaryTitle
    }

    /**
     * The builder lambda runs on a PaymentPlanInfo that already holds the subscription, so a
     * caller only sets texts, for example bind(sub) { title = "Monthly" }. Fields the lambda
     * leaves alone keep whatever values PaymentPlanInfo starts with.
     */
    fun bind(subscription: Subscription, builder: PaymentPlanInfo.() -> Unit) {
        val verticalPaymentPlanInfo = PaymentPlanInfo(subscription)
        verticalPaymentPlanInfo.builder()
        setPaymentPlanInfo(verticalPaymentPlanInfo)
    }
}
