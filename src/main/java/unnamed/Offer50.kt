/*
 * An offer variant whose only data is a source string.
 */
package unnamed

data class Offer50(
    val source: String
) : OfferVariant
