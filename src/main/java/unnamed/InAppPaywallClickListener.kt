package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.miretra.books.R
import com.miretra.books.widget.PaymentPlanView
import java.time.Period
import project.billing.entities.Subscription

/**
 * The in-app paywall's buttons; the kind names the button: 0 close (the paywall leaves), 1
 * subscribe (the store's purchase of the main plan), 2 other plans (a sheet of the three plans kept
 * on the button; a plan tapped there is bought).
 */
class InAppPaywallClickListener(private val screen: InAppPaywallScreen, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> screen.onBackPressed()
            1 -> {
                // Until the store has answered with the main plan there is nothing to buy.
                val plan = screen.createViewModel().yearlyState.value as? Subscription ?: return
                screen.createViewModel().billingManager.purchase(plan.sku, null)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val plans = view.tag as? Triple<Subscription, Subscription, Subscription> ?: return
                showPlans(plans)
            }
        }
    }

    private fun showPlans(plans: Triple<Subscription, Subscription, Subscription>) {
        val sheet = BottomSheetDialog(screen.requireContext())
        sheet.setContentView(R.layout.dialog_three_products)
        sheet.findViewById<View>(R.id.btn_dialog_three_products_close)?.setOnClickListener { sheet.dismiss() }
        val views = listOf(R.id.ppv_dialog_three_products_first, R.id.ppv_dialog_three_products_second, R.id.ppv_dialog_three_products_third)
        views.zip(plans.toList()).forEach { (id, plan) ->
            val planView = sheet.findViewById<PaymentPlanView>(id) ?: return@forEach
            val period = screen.getString(PeriodLabels.periodLabelRes(Period.parse(plan.periodSubscription)))
            planView.setPlanTitle(plan.title)
            planView.setFullPrice(screen.getString(R.string.payments_paywall_in_app_price, plan.price, period))
            planView.setPriceRate(screen.getString(R.string.payments_paywall_in_app_weekly, InAppPaywallCollector.weeklyPrice(plan)))
            planView.setOnClickListener {
                sheet.dismiss()
                screen.createViewModel().billingManager.purchase(plan.sku, null)
            }
        }
        sheet.show()
    }
}
