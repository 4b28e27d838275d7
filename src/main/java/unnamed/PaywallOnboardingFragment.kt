package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.payment.subs.widget.LegalFooter
import kotlinx.coroutines.launch

class PaywallOnboardingFragment : BaseSnackbarSheet(R.layout.screen_paywall_onboarding_common) {

    /**
     * NONE skips synchronization, so first access must not race across threads.
     */
    override val viewModel: JourneyDataViewModel by lazy(LazyThreadSafetyMode.NONE) { createViewModel() }

    private val closeButton by lazyViewModelStore2<View>(R.id.btn_screen_paywall_onboarding_en_close, this)
    private val loadingWrapper by lazyViewModelStore2<View>(R.id.wrapper_screen_paywall_onboarding_en_loading, this)
    private val scrollView by lazyViewModelStore2<View>(R.id.sv_screen_paywall_onboarding_en, this)
    private val priceView by lazyViewModelStore2<TextView>(R.id.tv_screen_paywall_onboarding_en_price, this)
    private val recalculatedPriceView by lazyViewModelStore2<TextView>(R.id.tv_screen_paywall_onboarding_en_price_recalculated, this)
    private val subscribeButton by lazyViewModelStore2<TextView>(R.id.btn_screen_paywall_onboarding_en_subscribe, this)
    private val otherPlansButton by lazyViewModelStore2<View>(R.id.btn_screen_paywall_onboarding_en_other_plans, this)
    private val legalFooter by lazyViewModelStore2<LegalFooter>(R.id.legal_screen_paywall_onboarding_en, this)

    override fun setupListeners() {
        // Window insets become margins, keeping the close button and the scroll content clear of
        // the system bars.
        closeButton.applyInsets { margin(top = true) }
        scrollView.applyInsets { margin(bottom = true) }

        closeButton.setOnClickListener { viewModel.onClose() }
        val loadingState = viewModel.loadingState
        val loadingOwner = viewLifecycleOwner
        // The scope follows the view lifecycle and is cancelled when the view is destroyed, so
        // released views are never touched.
        loadingOwner.lifecycle.coroutineScope.launch {
            // The loader and the content are never visible together.
            loadingState.collect { loading ->
                loadingWrapper.isVisible = loading
                scrollView.isVisible = !loading
            }
        }

        subscribeButton.setOnClickListener { viewModel.onSubscribeStep1() }
        val priceState = viewModel.priceState
        val priceOwner = viewLifecycleOwner
        priceOwner.lifecycle.coroutineScope.launch {
            // Each emitted price rewrites the button label through the continue format string.
            priceState.collect { price ->
                subscribeButton.text = getString(R.string.form_button_continue, price)
            }
        }

        otherPlansButton.setOnClickListener { viewModel.onOtherPlans() }

        setupLegalFooter(legalFooter)
    }
}
