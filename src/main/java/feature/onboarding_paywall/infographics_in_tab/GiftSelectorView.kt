/*
 * Builds a horizontal picker with two buttons from an inflated layout and tags each button with
 * its Gift value. When a caller passes a Gift to setCurrentGift, the button holding that tag is
 * highlighted.
 */
package feature.onboarding_paywall.infographics_in_tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.miretra.books.R
import unnamed.pu3 as GiftClickListener
import unnamed.qu3 as Gift
import unnamed.ru3 as OnGiftChangeListener

class GiftSelectorView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Lazy so findViewById runs on first access, which is in init after inflate has added the
     * layout that holds these ids.
     */
    private val trialButton: View by lazy { findViewById<View>(R.id.btn_gift_trial) }
    private val infographicsButton: View by lazy { findViewById<View>(R.id.btn_gift_infographics) }

    internal var onGiftChangeListener: OnGiftChangeListener? = null

    init {
        inflate(context, R.layout.layout_gift_selector, this)

        orientation = LinearLayout.HORIZONTAL

        trialButton.tag = Gift.TRIAL
        infographicsButton.tag = Gift.INFOGRAPHICS

        // The trial button's listener gets index 0 and the infographics button's gets index 1, and
        // both also receive this view.
        trialButton.setOnClickListener(GiftClickListener(this, 0))
        infographicsButton.setOnClickListener(GiftClickListener(this, 1))
    }

    internal fun setCurrentGift(gift: Gift) {
        // A child whose tag is not a Gift gets null from the safe cast and is deactivated, so only
        // the child tagged with gift stays activated.
        children.forEach { button -> button.isActivated = (button.tag as? Gift) == gift }
    }

}
