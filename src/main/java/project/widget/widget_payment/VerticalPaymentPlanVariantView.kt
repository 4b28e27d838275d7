/*
 * Vertically stacked payment plan option. It inflates its layout and reads its checked state,
 * background, colors and initial texts from XML attributes. Callers fill it through configure,
 * which runs a builder block on a VerticalPaymentPlanInfo and copies its subscription and texts
 * into the view. Each text property has a private setter that pushes the value into its TextView,
 * so assigning the property is how the screen updates. Checked state is stored as the view's
 * activated flag, and getPaymentInfo returns the subscription that configure set.
 */
package project.widget.widget_payment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import com.miretra.books.R

import kotlin.UninitializedPropertyAccessException

import project.billing.entities.Subscription

import unnamed.PaymentPlanVariant
import unnamed.VerticalPaymentPlanInfo
import unnamed.displayIf
import unnamed.getCompatDrawable
import unnamed.showIf

class VerticalPaymentPlanVariantView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs), PaymentPlanVariant {

    /**
     * These lookups are lazy and resolve on first access, which in init comes only after inflate
     * has added the child views.
     */
    private val tvBudge: TextView by lazy { findViewById<TextView>(R.id.badge_textView) }
    private val tvTitle: TextView by lazy { findViewById<TextView>(R.id.title_textView) }
    private val tvSubtitle: TextView by lazy { findViewById<TextView>(R.id.subtitle_textView) }
    private val tvSecondaryTitle: TextView by lazy { findViewById<TextView>(R.id.secondaryTitle_textView) }
    private val tvSecondarySubtitle: TextView by lazy { findViewById<TextView>(R.id.secondarySubtitle_textView) }

    /**
     * The initializers write straight to the backing fields, so no setter touches a TextView
     * before inflation. A null or blank badge is hidden through showIf, and its text is assigned
     * either way.
     */
    var badge: String? = null
        private set(value) {
            field = value
            tvBudge.showIf(!value.isNullOrBlank())
            tvBudge.text = value
        }
    var title: String? = ""
        private set(value) {
            field = value
            tvTitle.text = value
        }
    var subtitle: String? = ""
        private set(value) {
            field = value
            tvSubtitle.text = value
        }
    var secondaryTitle: String? = ""
        private set(value) {
            field = value
            tvSecondaryTitle.text = value
        }
    /**
     * Unlike the title and subtitle rows, this row is shown only when its value is non-blank,
     * through displayIf.
     */
    var secondarySubtitle: String? = ""
        private set(value) {
            field = value
            tvSecondarySubtitle.displayIf(!value.isNullOrBlank())
            tvSecondarySubtitle.text = value
        }

    /**
     * Stays null until configure runs. getPaymentInfo depends on it.
     */
    private var subscription: Subscription? = null

    init {
        inflate(context, R.layout.layout_vertical_plan_variant_view, this)
        tvBudge.background = context.getCompatDrawable(R.drawable.bg_badge_vertical_payment_plan)

        // Assigning isChecked here goes through setChecked, so the checked attribute sets
        // isActivated. It defaults to false.
        context.obtainStyledAttributes(attrs, R.styleable.PaymentPlanVariantView, 0, 0).apply {
            isChecked = getBoolean(R.styleable.PaymentPlanVariantView_checked, false)
            recycle()
        }

        context.obtainStyledAttributes(attrs, R.styleable.VerticalPaymentPlanVariantView, 0, 0)
            .apply {
                // This replaces the view's background with the attribute's drawable, or with null
                // when the attribute is absent.
                background = getDrawable(R.styleable.VerticalPaymentPlanVariantView_background)
                tvBudge.backgroundTintList =
                    getColorStateList(R.styleable.VerticalPaymentPlanVariantView_badgeBackgroundTint)

                // The elvis operator keeps the current value when an attribute is missing. Each
                // assignment still runs its setter, so a missing badge attribute hides the badge.
                badge =
                    getString(R.styleable.VerticalPaymentPlanVariantView_badge) ?: badge
                title =
                    getString(R.styleable.VerticalPaymentPlanVariantView_title) ?: title
                subtitle =
                    getString(R.styleable.VerticalPaymentPlanVariantView_subtitle) ?: subtitle
                secondaryTitle =
                    getString(R.styleable.VerticalPaymentPlanVariantView_secondaryTitle)
                        ?: secondaryTitle
                secondarySubtitle =
                    getString(R.styleable.VerticalPaymentPlanVariantView_secondarySubtitle)
                        ?: secondarySubtitle

                tvBudge.setTextColor(
                    getColorStateList(R.styleable.VerticalPaymentPlanVariantView_badgeTextColor)
                )
                tvTitle.setTextColor(
                    getColorStateList(R.styleable.VerticalPaymentPlanVariantView_titleColor)
                )
                tvSubtitle.setTextColor(
                    getColorStateList(R.styleable.VerticalPaymentPlanVariantView_subtitleColor)
                )
                tvSecondaryTitle.setTextColor(
                    getColorStateList(R.styleable.VerticalPaymentPlanVariantView_secondaryTitleColor)
                )
                tvSecondarySubtitle.setTextColor(
                    getColorStateList(R.styleable.VerticalPaymentPlanVariantView_secondarySubtitleColor)
                )
                recycle()
            }

        // Children stack top to bottom and are centered horizontally.
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
    }

    /**
     * Every text property is reassigned from info, which overrides the values that came from XML
     * in init.
     */
    private fun setPaymentPlanInfo(info: VerticalPaymentPlanInfo) {
        subscription = info.subscription
        badge = info.badge
        title = info.title
        subtitle = info.subtitle
        secondaryTitle = info.secondaryTitle
        secondarySubtitle = info.secondarySubtitle
    }

    /**
     * A no-op, so toggling never flips the state. Only setChecked changes it.
     */
    override fun toggle() = Unit

    /**
     * Checked state is the view's activated flag, which activated-state selectors in its drawables
     * and color lists can follow.
     */
    override fun isChecked(): Boolean = isActivated

    override fun setChecked(checked: Boolean) {
        isActivated = checked
    }

    /**
     * Throws until configure has stored a subscription.
     */
    override fun getPaymentInfo(): Subscription {
        return subscription ?: throw UninitializedPropertyAccessException("PaymentInfo does not initialized")
    }

    /**
     * Example: configure(sub) { badge = "Best" } builds the info for sub, applies the block to it,
     * and then copies the subscription and all five texts into the view.
     */
    fun configure(subscription: Subscription, block: VerticalPaymentPlanInfo.() -> Unit) {
        VerticalPaymentPlanInfo(subscription).also {
            it.block()
            setPaymentPlanInfo(it)
        }
    }
}
