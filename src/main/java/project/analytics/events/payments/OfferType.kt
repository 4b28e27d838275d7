package project.analytics.events.payments

/** The kind of special offer a screen shows, as its analytics report it. */
enum class OfferType {
    DEFAULT,
    FREE_TRIAL_GUIDE
}
