/*
 * Builds an offer-view analytics event: the name is the context's value plus "_view", and the
 * properties add the offer type in lowercase.
 */
package unnamed

import project.analytics.events.payments.OfferType

/** An offer shown, of [type]. */
class OfferViewEvent(context: AnalyticsContext, private val type: OfferType) : Action(context) {
    override fun getEventName(): String = context.value + "_view"

    override fun properties(): Map<String, Any> = super.properties() + ("offer_type" to type.name.lowercase())
}
