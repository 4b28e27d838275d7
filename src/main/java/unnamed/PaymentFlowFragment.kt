package unnamed

import androidx.fragment.app.commit
import com.miretra.books.R
import flow.payment.PaymentViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** MainRouterScreen kind 27's payment screen is the payment flow. */
typealias PaymentFragment = PaymentFlowFragment

/** The payment flow: its own container, where the flow starts on the paywall. */
class PaymentFlowFragment : BaseFragment(R.layout.flow_payment) {

    /** With LazyThreadSafetyMode.NONE, the first access is not synchronized, so this model must be read from one thread. */
    override val viewModel: PaymentViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    override fun bindViewModel() {
        // Only start the flow when no child screen has been added yet.
        if (childFragmentManager.fragments.isEmpty()) childFragmentManager.commit { replace(R.id.fcv, InAppPaywallScreen()) }
    }
}
