package unnamed

/** Limits what a user without a subscription may hear. */
open class UsageLimiter
