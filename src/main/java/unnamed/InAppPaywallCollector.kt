package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.miretra.books.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.time.Period
import java.util.Currency
import project.billing.entities.Subscription

/**
 * Shows the in-app paywall's state; the kind names the state: 0 the main plan (the title with the
 * trial and the weekly price, the subscribe button, the price line; the loader goes), 1 the other
 * plans (kept on the other-plans button, which shows).
 */
class InAppPaywallCollector(private val screen: InAppPaywallScreen, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> showPlan(value as Subscription)
            else -> {
                val button = screen.otherPlansButton.value
                button.tag = value
                button.visibility = View.VISIBLE
            }
        }
    }

    private fun showPlan(plan: Subscription) {
        val resources = screen.resources
        // A plan without a trial counts 0 trial days, and that 0 still picks the plural form.
        val days = PeriodLabels.days(plan.periodTrial)
        val trialDaysText = resources.getQuantityString(R.plurals.payments_paywall_onboarding_trial_days, days, days)
        val period = Period.parse(plan.periodSubscription)
        val periodLabel = screen.getString(PeriodLabels.periodLabelRes(period))
        // The argument order must match the placeholders of the split title: trial days, weekly
        // price, unit label, period label, then the price of the whole period.
        val text = screen.getString(
            R.string.payments_paywall_onboarding_split_title,
            trialDaysText, weeklyPrice(plan), screen.getString(R.string.payments_period_week), periodLabel, plan.price
        )
        val title = SpannableString(text)
        // The trial length at the start of the title is set off as a badge.
        if (text.startsWith(trialDaysText)) {
            title.setSpan(BackgroundColorSpan(screen.primaryLazy), 0, trialDaysText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            title.setSpan(ForegroundColorSpan(screen.secondaryLazy), 0, trialDaysText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        (screen.titleText.value as TextView).text = title
        (screen.subscribeButton.value as TextView).text =
            if (plan.trial) screen.getString(R.string.billing_btn_trial_days, days)
            else screen.getString(R.string.billing_btn_subscribe)
        (screen.priceView.value as TextView).text = screen.getString(R.string.payments_paywall_in_app_price, plan.price, periodLabel)
        screen.loadingWrapper.value.visibility = View.GONE
    }

    companion object {
        /**
         * The plan's price spread over the weeks of its period (365-day years, 30-day months), in
         * the plan's currency, rounded half up to the currency's cents.
         */
        @JvmStatic
        fun weeklyPrice(plan: Subscription): String {
            val days = PeriodLabels.days(plan.periodSubscription)
            val currency = Currency.getInstance(plan.currency)
            val digits = currency.defaultFractionDigits.coerceAtLeast(0)
            val weekly = BigDecimal.valueOf(plan.priceMicros).multiply(BigDecimal(7))
                .divide(BigDecimal.valueOf(days * 1_000_000L), digits, RoundingMode.HALF_UP)
            return NumberFormat.getCurrencyInstance().apply {
                this.currency = currency
                minimumFractionDigits = digits
                maximumFractionDigits = digits
            }.format(weekly)
        }
    }
}
