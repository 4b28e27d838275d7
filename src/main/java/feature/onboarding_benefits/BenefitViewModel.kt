/*
 * Backs the onboarding benefits pager. At construction it selects page 0, emits the payment
 * landing from benefitsSource, and emits a Benefits value whose flag comes from the
 * configuration's infographic setting. Each non-null page change is tracked in analytics and
 * pushed to page. Benefits builds the ordered list of steps to show, and it appends an infographic
 * step only when its flag is set.
 */
package feature.onboarding_benefits

import androidx.lifecycle.MutableLiveData
import com.miretra.books.R
import project.analytics.events.HeadwayContext
import project.entity.system.PaymentLanding
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.BenefitStep
import unnamed.BenefitsSource
import unnamed.EventLiveData
import unnamed.PageChangedEvent

class BenefitViewModel(
    val analytics: Analytics,
    benefitsSource: BenefitsSource
) : BaseViewModel(HeadwayContext.BENEFITS) {

    val page = MutableLiveData<Int>()
    val premiumLanding = MutableLiveData<PaymentLanding>()
    val benefits = EventLiveData<Benefits>()

    init {
        // Because setPage runs in init, one page event numbered 1 is tracked as soon as the view
        // model is created.
        setPage(0)
        emit(premiumLanding, benefitsSource.paymentLanding())
        emit(
            benefits,
            Benefits(showInfographicStep = benefitsSource.configuration().getInfographicLanding())
        )
    }

    /**
     * Returns Unit after tracking and emitting, or null for a null page, in which case nothing is
     * tracked or emitted.
     */
    fun setPage(integer: Int?): Unit? {
        return if (integer != null) {
            val intValue = integer.toInt()

            // Analytics page numbers are one-based: a call with 2 tracks page 3.
            val event = PageChangedEvent(headwayContext, intValue + 1)
            analytics.track(event)

            emit(page, integer)
            Unit
        } else {
            null
        }
    }

    data class Benefits(
        val showInfographicStep: Boolean = false
    ) {

        /**
         * Builds a new list on each call, in the order summary, read/listen and personal plan. It
         * holds 3 steps, or 4 with the infographic step added last.
         */
        fun getSteps(): ArrayList<BenefitStep> {
            val list = arrayListOf(
                BenefitStep(
                    R.raw.onboarding_benefit_summary,
                    R.string.onboarding_benefit_summary_title,
                    R.string.onboarding_benefit_summary_description,
                ),
                BenefitStep(
                    R.raw.onboarding_benefit_read_listen,
                    R.string.onboarding_benefit_read_listen_title,
                    R.string.onboarding_benefit_read_listen_description,
                ),
                BenefitStep(
                    R.raw.onboarding_benefit_personal_plan,
                    R.string.onboarding_benefit_personal_title,
                    R.string.onboarding_benefit_personal_description,
                )
            )

            if (showInfographicStep) {
                list.add(infographicStep)
            }

            return list
        }

        /**
         * The infographic step is built on the first getSteps call that has the flag set, and that
         * one instance is then reused within this Benefits. Because it is declared in the body, it
         * plays no part in equals or copy.
         */
        private val infographicStep by lazy(InfographicStepSource)

        object InfographicStepSource : Function0<BenefitStep> {
            override fun invoke(): BenefitStep {
                return BenefitStep(
                    R.raw.onboarding_benefit_infographic,
                    R.string.onboarding_benefit_infographic_title,
                    R.string.onboarding_benefit_infographic_description,
                )
            }
        }
    }
}
