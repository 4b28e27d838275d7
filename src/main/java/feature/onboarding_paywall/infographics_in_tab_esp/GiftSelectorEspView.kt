/*
 * The same picker for GiftEsp types and layout_gift_selector_esp. It inflates the layout into this
 * horizontal row and tags the trial and infographics buttons with GiftEsp values. Each button gets
 * a GiftEspClickListener built with this view and index 0 or 1.
 */
package feature.onboarding_paywall.infographics_in_tab_esp

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.miretra.books.R
import unnamed.lu3 as GiftEspClickListener
import unnamed.mu3 as GiftEsp
import unnamed.nu3 as OnGiftEspChangeListener

class GiftSelectorEspView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val trialButton: View by lazy { findViewById<View>(R.id.btn_gift_trial) }
    private val infographicsButton: View by lazy { findViewById<View>(R.id.btn_gift_infographics) }

    internal var onGiftChangeListener: OnGiftEspChangeListener? = null

    init {
        inflate(context, R.layout.layout_gift_selector_esp, this)

        orientation = LinearLayout.HORIZONTAL

        // setCurrentGift matches buttons by these tags, so a button left untagged could never be
        // activated.
        trialButton.tag = GiftEsp.TRIAL
        infographicsButton.tag = GiftEsp.INFOGRAPHICS

        trialButton.setOnClickListener(GiftEspClickListener(this, 0))
        infographicsButton.setOnClickListener(GiftEspClickListener(this, 1))
    }

    /**
     * Sets isActivated on every direct child, true only where the tag equals gift, so the previous
     * selection is cleared in the same pass.
     */
    internal fun setCurrentGift(gift: GiftEsp) {
        children.forEach { button -> button.isActivated = (button.tag as? GiftEsp) == gift }
    }

}
