package unnamed

/**
 * What a landing paywall offers: plans to buy, or nothing once the user's subscription was
 * cancelled.
 */
enum class SubscriptionState {
    AVAILABLE,
    CANCELED
}
