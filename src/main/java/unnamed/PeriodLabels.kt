package unnamed

import com.miretra.books.R
import java.time.Period

/** The names of the store's billing periods (ISO 8601, as "P1Y" or "P7D") on the paywalls. */
object PeriodLabels {
    /** The period's name, as the price of a plan is billed: per year, per 3 months, ... */
    @JvmStatic
    fun periodLabelRes(period: Period): Int {
        val months = period.toTotalMonths()
        return when {
            months == 12L -> R.string.payments_period_year
            months == 6L -> R.string.payments_period_6_months
            months == 3L -> R.string.payments_period_3_months
            months == 1L || period.days == 30 -> R.string.payments_period_month
            else -> R.string.payments_period_week
        }
    }

    /** The length of the period in days, with 365-day years and 30-day months; 0 for none. */
    @JvmStatic
    fun days(period: String): Int {
        if (period.isEmpty()) return 0
        val parsed = Period.parse(period)
        return (parsed.years * 365 + parsed.months * 30 + parsed.days)
    }
}
