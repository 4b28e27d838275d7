/*
 * Shows a Premium versus Listen Plus subscription picker that also lists advanced-listening
 * features, by inflating a layout into this vertical LinearLayout. A tap on either option calls
 * applyState, which notifies the registered listener and then restyles the option panels, both
 * checkmark groups and the feature texts. None of these steps reads stored state; every color
 * comes from the Boolean argument alone, so repeated calls with the same value give the same look.
 */
package feature.payment.subs.onboarding.screen.common_trial_only.listen_plus.single_option

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.miretra.books.R

import unnamed.LazyFactory
import unnamed.dp
import unnamed.getColorAttributeValueFromTheme

class ListenPlusSingleOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val tvPremium by LazyFactory.create { findViewById<TextView>(R.id.tvPremium) }
    private val wrapperListenPlus by LazyFactory.create { findViewById<View>(R.id.wrapperListenPlus) }
    private val tvListenPlusOptionTitle by LazyFactory.create {
        findViewById<TextView>(R.id.tvListenPlusOptionTitle)
    }
    private val tvListenPlusOptionDesc by LazyFactory.create {
        findViewById<TextView>(R.id.tvListenPlusOptionDesc)
    }
    private val tvOptionAdvancedListening by LazyFactory.create {
        findViewById<TextView>(R.id.tvOptionAdvancedListening)
    }

    /**
     * The three feature labels under the advanced-listening heading share one text color, set in
     * setOptionsTextColor.
     */
    private val suboptionsAdvancedListening by LazyFactory.create {
        val listeningSpeed =
            findViewById<TextView>(R.id.tvListeningSpeedSuboption)
        val smartSpeed = findViewById<TextView>(R.id.tvSmartSpeedSuboption)
        val forChildren = findViewById<TextView>(R.id.tvOptionForKids)
        listOf(listeningSpeed, smartSpeed, forChildren)
    }

    /**
     * Each option has four checkmark images, tinted as a group; a checkmark whose id is missing
     * from these lists keeps the tint the layout gives it.
     */
    private val premiumCheckMarks by LazyFactory.create {
        listOf(
            findViewById<ImageView>(R.id.ivPremiumCheckmark1),
            findViewById<ImageView>(R.id.ivPremiumCheckmark2),
            findViewById<ImageView>(R.id.ivPremiumCheckmark3),
            findViewById<ImageView>(R.id.ivPremiumCheckmark4)
        )
    }

    private val listenPlusCheckMarks by LazyFactory.create {
        listOf(
            findViewById<ImageView>(R.id.ivListenPlusCheckmark1),
            findViewById<ImageView>(R.id.ivListenPlusCheckmark2),
            findViewById<ImageView>(R.id.ivListenPlusCheckmark3),
            findViewById<ImageView>(R.id.ivListenPlusCheckmark4)
        )
    }

    init {
        orientation = VERTICAL
        // The click listeners below are attached only after this inflate, because the lookups
        // search children that exist only once the layout has been inflated into this view.
        View.inflate(context, R.layout.layout_listen_plus_single_option, this)
        setBackgroundResource(R.drawable.rect_panel_default_xl)
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val padding = 12.dp
        setPadding(
            padding,
            padding,
            padding,
            padding
        )

        // tvPremium passes false to select Premium, and the Listen Plus wrapper passes true;
        // either one restyles the whole view.
        tvPremium.setOnClickListener { applyState(false) }
        wrapperListenPlus.setOnClickListener { applyState(true) }
    }

    /**
     * Its null initializer runs after the init block, so a listener can only be registered after
     * construction, through setOnListenPlusChangeListener.
     */
    private var onListenPlusChangeListener: ((Boolean) -> Unit)? = null

    /**
     * One tint is resolved and then shared by all four Listen Plus checkmarks: the lavender accent
     * when Listen Plus is selected, the minor on-surface color otherwise.
     */
    private fun setListenPlusStateCheks(isListenPlus: Boolean) {
        val listeningPlusCheckmarkColor = if (isListenPlus) {
            getColorAttributeValueFromTheme(R.attr.colorAccentLavender, this)
        } else {
            getColorAttributeValueFromTheme(R.attr.colorOnSurfaceMinor, this)
        }
        listenPlusCheckMarks.forEach {
            val colorStateList = ColorStateList.valueOf(listeningPlusCheckmarkColor)
            it.imageTintList = colorStateList
        }
    }

    /**
     * For true, tvPremium gets colorOnSurfaceDefault text on a colorPanelDefault tint, and the
     * Listen Plus title and description get colorOnPrimary and white_80. For false, tvPremium gets
     * colorOnPrimary on colorPrimary, and both Listen Plus texts fall back to
     * colorOnSurfaceDefault.
     */
    private fun setOptionsState(isListenPlus: Boolean) {
        val tvPremiumTextAttr =
            if (isListenPlus) R.attr.colorOnSurfaceDefault else R.attr.colorOnPrimary
        val tvPremiumBgAttr = if (isListenPlus) R.attr.colorPanelDefault else R.attr.colorPrimary
        tvPremium.setTextColor(getColorAttributeValueFromTheme(tvPremiumTextAttr, tvPremium))
        tvPremium.backgroundTintList = ColorStateList.valueOf(
            getColorAttributeValueFromTheme(tvPremiumBgAttr, tvPremium)
        )
        val tvListenPlusTitleAttr = if (isListenPlus) {
            R.attr.colorOnPrimary
        } else {
            R.attr.colorOnSurfaceDefault
        }
        val tvPremiumDescriptionColor = if (isListenPlus) {
            context.getColor(R.color.white_80)
        } else {
            getColorAttributeValueFromTheme(R.attr.colorOnSurfaceDefault, tvPremium)
        }
        tvListenPlusOptionTitle.setTextColor(getColorAttributeValueFromTheme(tvListenPlusTitleAttr, tvPremium))
        tvListenPlusOptionDesc.setTextColor(tvPremiumDescriptionColor)

        // Only a selected Listen Plus option gets the highlight drawable; a null background
        // removes it again when Premium is chosen.
        if (isListenPlus) {
            wrapperListenPlus.setBackgroundResource(R.drawable.bg_free_trial_listen_plus_option)
        } else {
            wrapperListenPlus.background = null
        }
    }

    /**
     * applyState passes isListenPlus, so the features are emphasized only under Listen Plus. For
     * true, the heading gets colorOnSurfaceDefault and the three feature labels
     * colorOnSurfaceSecondary. For false, the heading drops to colorOnSurfaceSecondary and the
     * labels to colorOnSurfaceDisabled.
     */
    private fun setOptionsTextColor(isTextColorOnSurface: Boolean) {
        val tvPremiumTextAttr =
            if (isTextColorOnSurface) R.attr.colorOnSurfaceDefault else R.attr.colorOnSurfaceSecondary
        val tvListenPlusTitleAttr = if (isTextColorOnSurface) {
            R.attr.colorOnSurfaceSecondary
        } else {
            R.attr.colorOnSurfaceDisabled
        }
        tvOptionAdvancedListening.setTextColor(
            getColorAttributeValueFromTheme(tvPremiumTextAttr, tvPremium)
        )
        // Resolved once and reused for all three feature labels, since they always share one
        // color.
        val listenPlusSuboptionsTextColor = getColorAttributeValueFromTheme(tvListenPlusTitleAttr, tvPremium)
        suboptionsAdvancedListening.forEach {
            it.setTextColor(listenPlusSuboptionsTextColor)
        }
    }

    /**
     * Premium checkmarks take colorPrimary when Premium is selected and the minor on-surface color
     * otherwise, so exactly one checkmark group looks active.
     */
    private fun setPremiumStateChecks(isPremium: Boolean) {
        val premiumCheckmarkColor = if (isPremium) {
            getColorAttributeValueFromTheme(R.attr.colorPrimary, this)
        } else {
            getColorAttributeValueFromTheme(R.attr.colorOnSurfaceMinor, this)
        }
        premiumCheckMarks.forEach {
            it.imageTintList = ColorStateList.valueOf(premiumCheckmarkColor)
        }
    }

    // Selects the Listen Plus option when true, the Premium option otherwise
    fun applyState(isListenPlus: Boolean) {
        // The listener fires before any restyling and on every tap, even a tap on the option
        // already selected, so it can receive the same value twice. The four steps change separate
        // views, so their order does not change the result.
        onListenPlusChangeListener?.invoke(isListenPlus)
        setOptionsState(isListenPlus)
        setPremiumStateChecks(!isListenPlus)
        setListenPlusStateCheks(isListenPlus)
        setOptionsTextColor(isListenPlus)
    }

    fun setOnListenPlusChangeListener(listener: (Boolean) -> Unit) {
        onListenPlusChangeListener = listener
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
