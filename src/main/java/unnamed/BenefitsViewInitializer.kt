package unnamed

import com.miretra.books.R
import feature.payment.subs.inapp.widget.benefits.AppBenefitsView

/** The benefits view's parts, looked up on first use: kind 0 its pager, 1 its page indicator. */
class BenefitsViewInitializer(private val view: AppBenefitsView, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? =
        view.findViewById(if (kind.toInt() == 0) R.id.vp_app_benefits else R.id.pi_app_benefits)
}
