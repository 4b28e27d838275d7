/*
 * Shows an onboarding paywall whose views are wired to OnboardingPaywallControlViewModel through
 * the companion's bind. bindViewModel applies insets, hands the bound views to bind and shows the
 * legal footer, while back presses go to the view model's onClose. bind observes the loading,
 * price and other-plans state and collects the view model's registry events. A finish event calls
 * leave, which posts a Replace command to the activity's AppViewModel. A pair of subscriptions
 * opens a bottom sheet of plans, and clicking a plan starts a purchase through the billing
 * manager.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.AppActivity
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.miretra.books.R
import com.miretra.books.widget.PaymentPlanView
import feature.onboarding_paywall.control.OnboardingPaywallControlViewModel
import feature.payment.subs.widget.LegalFooter
import java.time.Period
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.koin.androidx.viewmodel.ext.android.getViewModel
import project.billing.entities.Subscription

class PaywallOnboardingFragment : BaseFragment(R.layout.screen_paywall_onboarding_common) {

    /**
     * Resolved lazily through Koin on first use, with no locking around the initialization.
     */
    override val viewModel: OnboardingPaywallControlViewModel by lazy(LazyThreadSafetyMode.NONE) { createViewModel() }

    private val closeButton by KtHelpers.bindView(R.id.btn_screen_paywall_onboarding_en_close, this)
    private val loadingWrapper by KtHelpers.bindView(R.id.wrapper_screen_paywall_onboarding_en_loading, this)
    private val scrollView by KtHelpers.bindView(R.id.sv_screen_paywall_onboarding_en, this)
    private val subscribeButton by KtHelpers.bindView(R.id.btn_screen_paywall_onboarding_en_subscribe, this)
    private val otherPlansButton by KtHelpers.bindView(R.id.btn_screen_paywall_onboarding_en_other_plans, this)
    private val legalFooter by KtHelpers.bindView(R.id.legal_screen_paywall_onboarding_en, this)

    private fun createViewModel(): OnboardingPaywallControlViewModel = getViewModel()

    override fun bindViewModel() {
        RecyclerUtils.applyInsets(closeButton, WindowInsetsHandler(18))
        RecyclerUtils.applyInsets(scrollView, WindowInsetsHandler(19))

        // The subscribe button is cast to TextView because bind writes the formatted price into
        // its text.
        bind(this, viewModel, closeButton, loadingWrapper, scrollView, subscribeButton as TextView, otherPlansButton)
        (legalFooter as LegalFooter).visibility = View.VISIBLE
    }

    /**
     * Back acts like the close button, since both call onClose.
     */
    override fun onBackPressed() = viewModel.onClose()

    companion object {
        /**
         * Binds a paywall after the journey to its view model: close, the loader over [content],
         * subscribe with the default plan's price, the other plans, and the view model's events.
         */
        fun bind(screen: BaseFragment, viewModel: OnboardingPaywallControlViewModel, close: View, loading: View, content: View, subscribe: TextView, otherPlans: View) {
            close.setOnClickListener { viewModel.onClose() }
            // Loader and content never show together: for each loading value exactly one of them
            // is visible.
            screen.observe(viewModel.isLoading) { isLoading ->
                loading.isVisible = isLoading
                content.isVisible = !isLoading
            }

            subscribe.setOnClickListener { viewModel.onSubscribeStep1() }
            // Each new price string fills the continue label, so the button text follows the
            // latest price the view model publishes.
            screen.observe(viewModel.priceText) { price -> subscribe.text = screen.getString(R.string.form_button_continue, price) }

            otherPlans.setOnClickListener { viewModel.onOtherPlans() }
            // Hidden until otherPlans emits; the emitted value is ignored, and any emission shows
            // the button.
            otherPlans.isVisible = false
            screen.observe(viewModel.otherPlans) { otherPlans.isVisible = true }

            // The view model's one-off events: the paywall is done, or the other plans to choose from.
            screen.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                // The collection runs in the view lifecycle's coroutine scope, so it stops when
                // that lifecycle is destroyed.
                viewModel.registry.collect { event ->
                    when (event) {
                        // Event types other than these two fall through the when and are ignored;
                        // the casts throw ClassCastException if either pair element is not a
                        // Subscription.
                        PaywallFinished -> leave(screen)
                        is Pair<*, *> -> showPlans(screen, viewModel, listOf(event.first as Subscription, event.second as Subscription))
                    }
                }
            }
        }

        /**
         * After the journey's paywall the user goes on to the screen the container names for it:
         * the sign-in after the paywall for a user with no account, else home.
         */
        fun leave(screen: BaseFragment) {
            // Returns without navigating when the fragment has no activity or its activity is not
            // an AppActivity.
            val host = screen.activity as? AppActivity ?: return
            // The next screen is resolved from the global Koin container on every call, and Koin
            // throws if no Screen is defined under that qualifier.
            val next = GlobalContext.get().get<Screen>(named("after_paywall"))
            // AppViewModel is scoped to the activity, so the activity and its fragments share this
            // instance; Replace swaps the current screen instead of pushing a new one.
            ViewModelProvider(host)[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Replace(next)))
        }

        private fun showPlans(screen: BaseFragment, viewModel: OnboardingPaywallControlViewModel, plans: List<Subscription>) {
            // A new sheet is built each time a plans event arrives.
            val sheet = BottomSheetDialog(screen.requireContext())
            sheet.setContentView(R.layout.dialog_three_products)
            sheet.findViewById<View>(R.id.btn_dialog_three_products_close)?.setOnClickListener { sheet.dismiss() }
            // The three slots are filled by index from plans: bind passes two plans, so the third
            // slot takes the getOrNull branch below and is hidden.
            val views = listOf(R.id.ppv_dialog_three_products_first, R.id.ppv_dialog_three_products_second, R.id.ppv_dialog_three_products_third)
            views.forEachIndexed { index, id ->
                val planView = sheet.findViewById<PaymentPlanView>(id) ?: return@forEachIndexed
                val plan = plans.getOrNull(index) ?: return@forEachIndexed run { planView.isVisible = false }
                // periodSubscription is parsed as an ISO-8601 period such as P1M, and Period.parse
                // throws on any other format.
                val period = screen.getString(PeriodLabels.periodLabelRes(Period.parse(plan.periodSubscription)))
                planView.setPlanTitle(plan.title)
                planView.setFullPrice(screen.getString(R.string.payments_paywall_in_app_price, plan.price, period))
                planView.setPriceRate(screen.getString(R.string.payments_paywall_in_app_weekly, InAppPaywallCollector.weeklyPrice(plan)))
                planView.setOnClickListener {
                    // The sheet is dismissed before the purchase starts, and null is passed as the
                    // purchase's second argument.
                    sheet.dismiss()
                    viewModel.billingManager.purchase(plan.sku, null)
                }
            }
            sheet.show()
        }
    }
}
