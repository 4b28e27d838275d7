/*
 * Holds a product id, a float value and a currency code, with hand-written equality, hashing and
 * text form that all read those three fields.
 */
package unnamed

class OneTimeDetails(
    val productId: String,
    val value: Float,
    val currency: String,
) {
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneTimeDetails) return false

        if (productId != other.productId) return false
        // compareTo counts NaN as equal to NaN and -0f as different from 0f, which matches
        // Float.hashCode, so equal objects keep equal hashes.
        if (value.compareTo(other.value) != 0) return false
        if (currency != other.currency) return false

        return true
    }

    override fun toString(): String {
        return "OneTimeDetails(productId=$productId, price=${Price.describe(value)}, currency=Currency(value=$currency))"
    }
}
