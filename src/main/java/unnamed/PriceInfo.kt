/*
 * Describes one pricing step made of a price, currency, billing period, cycle count and
 * recurrence. The init block derives a period unit and two flags. Prices are formatted through
 * FontLoader, either as they are or after converting them to another unit.
 */
package unnamed

import java.time.Period

data class PriceInfo(
    val price: Float,
    val currency: String,
    val period: Period,
    val billingCycleCount: Int,
    val recurrence: Recurrence
) {
    val periodUnit: UnitConverter
    val isIntroductory: Boolean
    val isRecurring: Boolean

    fun formatPrice(): String {
        return FontLoader.formatPrice(price, currency)
    }

    init {
        // Normalizing only folds months into years, so P12M becomes P1Y, while days stay as they
        // are.
        val period = period.normalized()
        // Years are checked first, so P1Y6M counts as yearly. A 30-day period counts as monthly,
        // and anything unmatched falls back to the weekly variant.
        periodUnit = when {
            period.years == 1 -> FloatDivider.INSTANCE
            period.months == 6 -> TypeTag.kind13
            period.months == 3 -> BookMapping.QUARTERLY
            period.months == 1 || period.days == 30 -> PriceFormat.INSTANCE
            period.days == 7 -> ObjectMapper2.VARIANT_14
            else -> ObjectMapper2.VARIANT_14
        }
        // Uses the unnormalized property, so a free P7D step billed once is introductory.
        isIntroductory = !this.period.isZero() && Price.isZero(price) && billingCycleCount == 1
        isRecurring = !this.period.isZero() && !Price.isZero(price) && recurrence == Recurrence.INFINITE_RECURRING
    }

    fun formatPriceForUnit(unit: UnitConverter): String {
        // Converts from this step's own unit into the requested unit before formatting.
        val periodPrice = periodUnit.convert(price, unit)
        return FontLoader.formatPrice(periodPrice, currency)
    }

    override fun toString(): String {
        return "PricingStep(price=" + Price.describe(price) + ", currency=" + "Currency(value=" + currency + ")" +
            ", period=" + period + ", billingCycleCount=" + billingCycleCount + ", recurrence=" + recurrence + ")"
    }
}
