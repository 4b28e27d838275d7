/*
 * Describes one pricing phase by its amount, currency, length, cycle count and recurrence, plus a
 * derived unit, a day count and two flags. Prices are formatted as they are, or converted to
 * another unit through the computed period unit.
 */
package unnamed

import java.time.Period

public class PricingStep(
  public val price: Float,
  public val currency: String,
  public val period: Period,
  public val billingCycleCount: Int,
  public val recurrence: RecurrenceType,
) {
  /**
   * Checks run on the normalized period in order, so 18 months (1 year 6 months) counts as yearly,
   * while 365 days stays as days and falls to DEFAULT.
   */
  public val periodUnit: PeriodUnit = when {
    period.normalized().years == 1 -> YearlyPeriodUnit
    period.normalized().months == 6 -> HalfYearPeriodUnits.HALF_YEAR
    period.normalized().months == 3 -> QuarterPeriodUnits.QUARTER
    period.normalized().months == 1 || period.normalized().days == 30 -> MonthlyPeriodUnit
    else -> PeriodUnits.DEFAULT
  }

  /**
   * Approximates the length with 365-day years and 30-day months; for example, 1 year 2 months 3
   * days gives 365 + 60 + 3 = 428.
   */
  public val totalDays: Int = period.normalized().let { norm ->
    norm.years * 365 + norm.months * 30 + norm.days
  }

  public val isIntroductory: Boolean =
    !period.isZero && PriceFormatter2.isWhole(price) && billingCycleCount == 1

  public val isInfiniteRecurring: Boolean =
    !(period.isZero || PriceFormatter2.isWhole(price) || recurrence != RecurrenceType.INFINITE_RECURRING)

  public fun withPrice(price: Float): PricingStep =
    PricingStep(price, currency, period, billingCycleCount, recurrence)

  public fun formatPrice(): String = CurrencyFormatter.format(price, currency)

  public fun formatPriceIn(target: PeriodUnit): String =
    CurrencyFormatter.format(periodUnit.convertPrice(price, target), currency)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PricingStep) return false
    // Prices are compared with compareTo, so NaN equals NaN while 0.0 and -0.0 differ.
    return price.compareTo(other.price) == 0 &&
      currency == other.currency &&
      period == other.period &&
      billingCycleCount == other.billingCycleCount &&
      recurrence == other.recurrence
  }

  override fun hashCode(): Int {
    var result = price.hashCode()
    result = 31 * result + currency.hashCode()
    result = 31 * result + period.hashCode()
    result = 31 * result + billingCycleCount
    result = 31 * result + recurrence.hashCode()
    return result
  }

  override fun toString(): String =
    "PricingStep(price=${PriceFormatter2.format(price)}, currency=Currency(value=$currency), period=$period, billingCycleCount=$billingCycleCount, recurrence=$recurrence)"
}
