/*
 * Five offer kinds: default, one-time, renewal, account hold and upgrade.
 */
package feature.payment.subs.offer.analytics

enum class OfferType {
    DEFAULT,
    ONE_TIME,
    RENEW_SUBSCRIPTION,
    ACCOUNT_HOLD,
    UPGRADE
}
