package unnamed

/** The paywalls of another version name the billing repository so. */
typealias BillingClientWrapper = BillingRepository
