package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.payment.subs.offer.renew_subscription.HorizontalPlanWithMessage
import feature.special_offer.control.SpecialOfferControlViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import project.billing.entities.Subscription

/**
 * The renewal offer, for a user whose subscription no longer renews: the config's offer plan at
 * its discount from the full plan; continue buys it, other plans opens the paywall.
 */
internal class RenewSubscriptionScreen : BaseFragment(R.layout.screen_renew_subscription, 6) {

    /**
     * No synchronization, so the view model must first be accessed from a single thread.
     */
    override val viewModel: SpecialOfferControlViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel { parametersOf(null, "renew_subscription") }
    }

    private val _scroll by KtHelpers.bindView(R.id.scroll, this)
    private val _title by KtHelpers.bindView(R.id.tv_title, this)
    private val _plan by KtHelpers.bindView(R.id.plan_discounted, this)
    private val _btnContinue by KtHelpers.bindView(R.id.btn_continue, this)
    private val _btnOtherPlans by KtHelpers.bindView(R.id.btn_other_plans, this)
    private val _wrapperLoading by KtHelpers.bindView(R.id.wrapper_loading, this)
    private val _btnClose by KtHelpers.bindView(R.id.btn_close, this)

    override fun bindViewModel() {
        // Insets are applied separately to the scroll area and the close button.
        RecyclerUtils.applyInsets(_scroll, WindowInsetsHandler(19))
        RecyclerUtils.applyInsets(_btnClose, WindowInsetsHandler(18))

        _btnClose.setOnClickListener { viewModel.onClose() }
        (_title as TextView).setText(R.string.renew_subscription_title_non_trial_expired)

        observe(viewModel.offerState) { plans ->
            val (full, offer) = plans as Pair<*, *>
            full as Subscription
            offer as Subscription
            _wrapperLoading.isVisible = false
            (_plan as HorizontalPlanWithMessage).apply {
                setTitle(offer.title)
                setOldPrice(OfferPaywalls.price(this@RenewSubscriptionScreen, full))
                setNewPrice(OfferPaywalls.price(this@RenewSubscriptionScreen, offer))
                // The badge shows the discount percent of the offer from the full plan.
                setBadge(getString(R.string.renew_subscription_plan_offer_discount_badge, OfferPaywalls.discountPercent(full, offer)))
                isActivated = true
            }
        }
        _btnContinue.setOnClickListener { viewModel.onSubscribe() }
        _btnOtherPlans.setOnClickListener { PaymentScreens.open(this, PaymentScreens.inApp()) }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.registry.collect { if (it === PaywallFinished) super.onBackPressed() }
        }
    }

    override fun onBackPressed() = viewModel.onClose()
}
