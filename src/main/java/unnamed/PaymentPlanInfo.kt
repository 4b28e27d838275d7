package unnamed

import project.billing.entities.Subscription

/** The texts a vertical plan card shows for [subscription], filled in by the caller's builder. */
class PaymentPlanInfo(val subscription: Subscription) {
    var badge: String? = null
    var title: String = ""
    var subtitle: String = ""
    var accentedInfo: String? = null
    var secondaryTitle: String = ""
}
