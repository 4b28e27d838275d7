package unnamed

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import feature.cancel_sub.reason.CancelSubscriptionReasonViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The cancel flow's first step: the user says why they cancel, then keeps the subscription or goes
 * on; going on leads to the offer that the cancelled plan gets, or to how to cancel.
 */
class CancelSubscriptionReasonFragment : BaseFragment(R.layout.screen_cancel_subscription_reason, 6) {

    /**
     * Lazy without locking, so the first access must come from a single thread, as fragment
     * lifecycle callbacks do.
     */
    override val viewModel: CancelSubscriptionReasonViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }
    private val btnClose: View by KtHelpers.bindView(R.id.btn_close, this)
    private val rvReason: RecyclerView get() = requireView().findViewById(R.id.rv_reason)
    private val btnKeepSubscription: View by KtHelpers.bindView(R.id.btn_keep_subscription, this)
    private val btnContinueCanceling: View by KtHelpers.bindView(R.id.btn_continue_canceling, this)

    /**
     * Created with the fragment, so this one adapter instance is reattached to each new
     * RecyclerView when the view is recreated.
     */
    private val reasonAdapter = ReasonAdapter { btnContinueCanceling.isEnabled = true }

    override fun bindViewModel() {
        RecyclerUtils.applyInsets(btnClose, WindowInsetsHandler(18))
        btnClose.setOnClickListener { onBackPressed() }
        reasonAdapter.reasons = resources.getStringArray(R.array.cancel_subscription_reasons).toList()
        rvReason.layoutManager = LinearLayoutManager(requireContext())
        rvReason.adapter = reasonAdapter
        btnContinueCanceling.isEnabled = reasonAdapter.selectedReason != null

        btnKeepSubscription.setOnClickListener { onBackPressed() }
        btnContinueCanceling.setOnClickListener { onCancelConfirmed() }
    }

    /** The reason given, the flow goes on to the stories. */
    fun onCancelConfirmed() {
        val reason = reasonAdapter.selectedReason ?: return
        viewModel.screenAnalytics.track(JourneyEventPayload(viewModel.headwayContext, reason, reasonAdapter.otherReason, 0))
        PaymentScreens.open(this, PaymentScreens.cancelStories(reasonAdapter.selectedIndex))
    }
}
