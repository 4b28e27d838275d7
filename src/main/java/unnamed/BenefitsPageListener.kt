package unnamed

import androidx.viewpager.widget.ViewPager
import feature.payment.subs.inapp.widget.benefits.AppBenefitsView

/** Follows the benefits pager: the benefit on the page scrolled to is selected and reported. */
class BenefitsPageListener(private val view: AppBenefitsView, private val kind: Byte) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val benefit = view.benefits[position]
        view.selectedIndex = position
        view.selectedBenefit = benefit
        view.onScrollAction?.invoke(benefit)
    }
}
