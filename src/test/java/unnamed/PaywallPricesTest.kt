/*
 * Checks that PeriodLabels maps each billing period, parsed by java.time.Period, to its string
 * resource: twelve months, six months, three months, thirty days and one week.
 */
package unnamed

import com.miretra.books.R
import java.time.Period
import org.junit.Assert.assertEquals
import org.junit.Test

class PaywallPricesTest {

    @Test
    fun eachBillingPeriodHasItsName() {
        assertEquals(R.string.payments_period_year, PeriodLabels.periodLabelRes(Period.parse("P12M")))
        assertEquals(R.string.payments_period_6_months, PeriodLabels.periodLabelRes(Period.parse("P6M")))
        assertEquals(R.string.payments_period_3_months, PeriodLabels.periodLabelRes(Period.parse("P3M")))
        // A month is given as thirty days rather than P1M, and the month label is expected for it.
        assertEquals(R.string.payments_period_month, PeriodLabels.periodLabelRes(Period.parse("P30D")))
        assertEquals(R.string.payments_period_week, PeriodLabels.periodLabelRes(Period.parse("P1W")))
    }
}
