package unnamed

/** The store's answer to a billing call: Play Billing's BillingResult. */
typealias BillingResponse = com.android.billingclient.api.BillingResult
