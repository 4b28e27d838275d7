package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.miretra.books.R
import feature.payment.subs.inapp.widget.benefits.AppBenefitsView
import feature.payment.subs.widget.LegalFooter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaywallLongTrialFragment :
    BaseSnackbarSheet(R.layout.screen_paywall_in_app_long_trial_en) {

    override val viewModel: PaywallViewModel by viewModel()

    private val closeButton by SharedHelpers.lazyViewModelStore<View>(
        R.id.btn_screen_paywall_in_app_long_trial_en_close, this
    )
    private val loadingWrapper by SharedHelpers.lazyViewModelStore<View>(
        R.id.wrapper_screen_paywall_in_app_long_trial_en_loading, this
    )
    private val scrollView by SharedHelpers.lazyViewModelStore<View>(
        R.id.sv_screen_paywall_in_app_long_trial_en, this
    )
    private val benefitsView by SharedHelpers.lazyViewModelStore<AppBenefitsView>(
        R.id.benefits_screen_paywall_in_app_long_trial_en, this
    )
    private val priceText by SharedHelpers.lazyViewModelStore<TextView>(
        R.id.tv_screen_paywall_in_app_long_trial_en_price, this
    )
    private val subscribeButton by SharedHelpers.lazyViewModelStore<TextView>(
        R.id.btn_screen_paywall_in_app_long_trial_en_subscribe, this
    )
    private val otherPlansButton by SharedHelpers.lazyViewModelStore<View>(
        R.id.btn_screen_paywall_in_app_long_trial_en_other_plans, this
    )
    private val legalFooter by SharedHelpers.lazyViewModelStore<LegalFooter>(
        R.id.legal_screen_paywall_in_app_long_trial_en, this
    )

    private val monthlyAnimator by lazy { ValueAnimator.ofFloat(0f, 1f) }
    private val yearlyAnimator by lazy { ValueAnimator.ofFloat(0f, 1f) }

    override fun getOfferViewModel(): BaseOfferViewModel = viewModel

    override fun setupViews() {
        // Adds the top system window inset to the close button's top margin, keeping it below the
        // status bar.
        closeButton.applyInsets { v, insets ->
            v.updateMargin(top = insets.systemWindowInsetTop)
        }
        // Adds the bottom inset to the scroll view's margin, so its content stays clear of the
        // navigation bar.
        scrollView.applyInsets { v, insets ->
            v.updateMargin(bottom = insets.systemWindowInsetBottom)
        }

        // Header
        closeButton.setOnClickListener { viewModel.onCloseClicked() }

        // Benefits
        benefitsView.setSelectedBenefit(viewModel.selectedBenefit)
        // The method reference is bound to the view model instance held at setup time.
        benefitsView.onScrollAction = viewModel::onBenefitsScrolledAction

        // Body
        val priceState = viewModel.priceState
        // Uses the view's lifecycle rather than the fragment's, so collection ends when the view
        // is destroyed.
        val priceOwner = viewLifecycleOwner
        priceOwner.lifecycle.coroutineScope.launch {
            // Prices are collected only while the view is at least STARTED. Collection restarts
            // each time the view becomes started again.
            priceOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                priceState.collect { price ->
                    priceText.text = price.toString()
                }
            }
        }

        subscribeButton.setOnClickListener { viewModel.onSubscribeClicked() }
        val subscribeState = viewModel.subscribeButtonState
        val subscribeOwner = viewLifecycleOwner
        // Follows the same pattern as the price: the button text is updated only while the view is
        // at least STARTED.
        subscribeOwner.lifecycle.coroutineScope.launch {
            subscribeOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                subscribeState.collect { subscribeButton.text = it.toString() }
            }
        }

        otherPlansButton.setOnClickListener { viewModel.onOtherPlansClicked() }

        // Footer
        bindLegalFooter(legalFooter)
    }

}
