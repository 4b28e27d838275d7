package unnamed

/**
 * Marks on the user's analytics properties whether the user has seen a paywall; the payment
 * screens apply it when they are shown.
 */
class UserPropertiesApplier(private val analytics: Analytics) {

    fun applyProperties(paywallSeen: Boolean) = analytics.track(mapOf("paywall_seen" to paywallSeen))

    fun apply(paywallSeen: Boolean) = applyProperties(paywallSeen)

    fun update(paywallSeen: Boolean) = applyProperties(paywallSeen)
}
