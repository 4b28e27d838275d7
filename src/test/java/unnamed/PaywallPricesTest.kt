package unnamed

import com.miretra.books.R
import java.time.Period
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import project.billing.entities.Subscription

class PaywallPricesTest {

    private fun plan(micros: Long, currency: String, period: String) =
        Subscription("sku", "", "", "", micros, currency, "", 0, period, "", false)

    // The price per week spreads the period over 365-day years and 30-day months, rounds half up
    // to the currency's smallest unit and is written in the plan's currency.
    @Test
    fun theWeeklyPriceFollowsThePeriodAndTheCurrency() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.US)
        try {
            assertEquals("$1.73", InAppPaywallCollector.weeklyPrice(plan(89_990_000, "USD", "P1Y")))
            assertEquals("$3.03", InAppPaywallCollector.weeklyPrice(plan(12_990_000, "USD", "P1M")))
            assertEquals("¥188", InAppPaywallCollector.weeklyPrice(plan(9_800_000_000, "JPY", "P1Y")))
            assertEquals("$4.99", InAppPaywallCollector.weeklyPrice(plan(4_990_000, "USD", "P1W")))
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun eachBillingPeriodHasItsName() {
        assertEquals(R.string.payments_period_year, PeriodLabels.periodLabelRes(Period.parse("P12M")))
        assertEquals(R.string.payments_period_6_months, PeriodLabels.periodLabelRes(Period.parse("P6M")))
        assertEquals(R.string.payments_period_3_months, PeriodLabels.periodLabelRes(Period.parse("P3M")))
        assertEquals(R.string.payments_period_month, PeriodLabels.periodLabelRes(Period.parse("P30D")))
        assertEquals(R.string.payments_period_week, PeriodLabels.periodLabelRes(Period.parse("P1W")))
    }
}
