package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.inapp_payment.control.PaymentInAppControlViewModel
import feature.payment.subs.inapp.widget.benefits.AppBenefitsView
import feature.payment.subs.widget.LegalFooter
import kotlinx.coroutines.launch

/**
 * The in-app paywall: the main plan with its trial, the app's benefits, the other plans and the
 * legal footer, over a loader until the store answers with the main plan.
 */
class InAppPaywallScreen : BaseFragment(R.layout.screen_paywall_in_app, 6) {

    /**
     * Built on first access. LazyThreadSafetyMode.NONE does no locking, so it must only be touched
     * from one thread.
     */
    override val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyInitializer(this, InAppPaywallViewModel(this, 25), 8)
    )
    val closeButton = KtHelpers.bindView(R.id.btn_screen_paywall_in_app_en_close, this)
    val loadingWrapper = KtHelpers.bindView(R.id.wrapper_screen_paywall_in_app_en_loading, this)
    val scrollView = KtHelpers.bindView(R.id.sv_screen_paywall_in_app_en, this)
    val benefitsView = KtHelpers.bindView(R.id.benefits_screen_paywall_in_app_en, this)
    val titleText = KtHelpers.bindView(R.id.tv_screen_paywall_in_app_en_title, this)
    val priceView = KtHelpers.bindView(R.id.tv_screen_paywall_in_app_en_price, this)
    val subscribeButton = KtHelpers.bindView(R.id.btn_screen_paywall_in_app_en_subscribe, this)
    val otherPlansButton = KtHelpers.bindView(R.id.btn_screen_paywall_in_app_en_other_plans, this)
    val legalFooter = KtHelpers.bindView(R.id.legal_screen_paywall_in_app_en, this)
    val primaryLazy by lazy(InAppPaywallValue(this, 0))
    val secondaryLazy by lazy(InAppPaywallValue(this, 1))

    override fun bindViewModel() {
        val closeBtn = closeButton
        // The close button and scroll view get separate inset handlers, so each is padded on its
        // own.
        RecyclerUtils.applyInsets(closeBtn.value, WindowInsetsHandler(18))

        RecyclerUtils.applyInsets(scrollView.value, WindowInsetsHandler(19))

        closeBtn.value.setOnClickListener(InAppPaywallClickListener(this, 0))

        val benefits = benefitsView
        (benefits.value as AppBenefitsView).setSelectedBenefit(null)

        val statusState = createViewModel().yearlyState
        val scope = viewLifecycleOwner

        // Observation is tied to the view lifecycle, so it stops when the view is destroyed even if
        // the screen object remains.
        statusState.observe(scope, InAppPaywallCollector(this, 0))

        (subscribeButton.value as TextView).setOnClickListener(InAppPaywallClickListener(this, 1))

        val legalState = createViewModel().monthlyState
        val scope2 = viewLifecycleOwner

        legalState.observe(scope2, InAppPaywallCollector(this, 1))

        // The view model's one-off events come in their own coroutine; the paywall closes when it
        // is done.
        scope2.lifecycle.coroutineScope.launch {
            createViewModel().registry.collect { if (it === PaywallFinished) onBackPressed() }
        }

        otherPlansButton.value.setOnClickListener(InAppPaywallClickListener(this, 2))

        bindLegalFooter(legalFooter.value as LegalFooter)
    }

    /**
     * The footer's terms and privacy links open the pages of the app's URL config
     * (UrlsFirebaseConfig), which is not in the build: until then the links have no target.
     */
    fun bindLegalFooter(footer: LegalFooter) {
        footer.visibility = View.VISIBLE
    }

    /**
     * Both accessors return the same lazily created instance.
     */
    fun getViewModel(): PaymentInAppControlViewModel {
        return createViewModel()
    }

    fun createViewModel(): PaymentInAppControlViewModel {
        return viewModel as PaymentInAppControlViewModel
    }
}
