/*
 * Shows a vertical list of benefit rows inflated from a layout resource, each row marked by start
 * and end images. applySide switches which marker in each row is activated, so the layout's
 * drawables can style the chosen side. Only the fourth row is clickable, through its wrapper view.
 */
package feature.payment.subs.onboarding.tier_with_ai.screen.trial_only_en

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.miretra.books.R
import unnamed.Ap1

class PremiumBenefits(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    // Inflate before the views below are looked up.
    init {
        View.inflate(context, R.layout.layout_premium_benefits, this)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        orientation = VERTICAL
    }

    @JvmField
    val benefit1Start: ImageView = findViewById(R.id.img_benefit_1_start)
    @JvmField
    val benefit1End: ImageView = findViewById(R.id.img_benefit_1_end)

    @JvmField
    val benefit2Start: ImageView = findViewById(R.id.img_benefit_2_start)
    @JvmField
    val benefit2End: ImageView = findViewById(R.id.img_benefit_2_end)

    @JvmField
    val benefit3Start: ImageView = findViewById(R.id.img_benefit_3_start)
    @JvmField
    val benefit3End: ImageView = findViewById(R.id.img_benefit_3_end)

    @JvmField
    val benefit4Wrapper: View = findViewById(R.id.wrapper_benefit_4)
    @JvmField
    val benefit4End: ImageView = findViewById(R.id.img_benefit_4_end)

    @JvmField
    val benefit5End: ImageView = findViewById(R.id.img_benefit_5_end)

    fun applySide(side: Ap1) {
        // Any value other than Ap1.LEFT counts as the end side, so each row's two flags are always
        // opposite.
        val isStart = side == Ap1.LEFT
        val isEnd = !isStart

        benefit1Start.isActivated = isStart
        benefit1End.isActivated = isEnd

        benefit2Start.isActivated = isStart
        benefit2End.isActivated = isEnd

        benefit3Start.isActivated = isStart
        benefit3End.isActivated = isEnd

        // Rows four and five have no start image, so with LEFT none of their markers is activated.
        benefit4End.isActivated = isEnd

        benefit5End.isActivated = isEnd
    }

    fun setOnBenefitClickListener(onClickListener: OnClickListener) {
        // A later call replaces the earlier listener, since a view holds one click listener.
        benefit4Wrapper.setOnClickListener(onClickListener)
    }
}
