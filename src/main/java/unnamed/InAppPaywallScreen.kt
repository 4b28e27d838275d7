package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.payment.subs.inapp.widget.benefits.AppBenefitsView
import feature.payment.subs.widget.LegalFooter
import kotlinx.coroutines.launch

class InAppPaywallScreen : BaseScreen(R.layout.screen_paywall_in_app, 6) {

    /**
     * Built on first access. LazyThreadSafetyMode.NONE does no locking, so it must only be touched
     * from one thread.
     */
    val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyInitializer(this, InAppPaywallViewModel(this, 25), 8)
    )
    val closeButton = ViewBinder.bind(R.id.btn_screen_paywall_in_app_en_close, this)
    val loadingWrapper = ViewBinder.bind(R.id.wrapper_screen_paywall_in_app_en_loading, this)
    val scrollView = ViewBinder.bind(R.id.sv_screen_paywall_in_app_en, this)
    val benefitsView = ViewBinder.bind(R.id.benefits_screen_paywall_in_app_en, this)
    val priceView = ViewBinder.bind(R.id.tv_screen_paywall_in_app_en_price, this)
    val subscribeButton = ViewBinder.bind(R.id.btn_screen_paywall_in_app_en_subscribe, this)
    val otherPlansButton = ViewBinder.bind(R.id.btn_screen_paywall_in_app_en_other_plans, this)
    val legalFooter = ViewBinder.bind(R.id.legal_screen_paywall_in_app_en, this)
    val primaryLazy by lazy(InAppPaywallValue(this, 0))
    val secondaryLazy by lazy(InAppPaywallValue(this, 1))

    override fun invoke() {
        val closeBtn = closeButton
        // The close button and scroll view get separate inset handlers, so each is padded on its
        // own.
        RecyclerUtils.applyInsets(closeBtn.value as View, WindowInsetsHandler(18))

        RecyclerUtils.applyInsets(scrollView.value as View, WindowInsetsHandler(19))

        (closeBtn.value as View).setOnClickListener(InAppPaywallClickListener(this, 0))

        val benefits = benefitsView
        (benefits.value as AppBenefitsView).setSelectedBenefit(createViewModel().selectedBenefit)
        (benefits.value as AppBenefitsView).setOnScrollAction(
            BenefitsScrollReference(1, createViewModel(), InAppPaywallController::class.java, "onBenefitsScrolledAction", "onBenefitsScrolledAction(I)V", 0, 18)
        )

        val statusState = createViewModel().state
        val scope = viewLifecycleOwner

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed even if
        // the screen object remains.
        scope.lifecycle.coroutineScope.launch(
            block = InAppPaywallCollector(scope, statusState, null, this, 0)
        )

        (subscribeButton.value as TextView).setOnClickListener(InAppPaywallClickListener(this, 1))

        val legalState = createViewModel().events
        val scope2 = viewLifecycleOwner

        // Events are collected in their own coroutine so they do not wait behind state updates.
        scope2.lifecycle.coroutineScope.launch(
            block = InAppPaywallCollector(scope2, legalState, null, this, 1)
        )

        (otherPlansButton.value as View).setOnClickListener(InAppPaywallClickListener(this, 2))

        bindLegalFooter(legalFooter.value as LegalFooter)
    }

    /**
     * Both accessors return the same lazily created instance.
     */
    override fun getViewModel(): AnalyticsTracker2 {
        return createViewModel()
    }

    override fun createViewModel(): InAppPaywallController {
        return viewModel as InAppPaywallController
    }
}
