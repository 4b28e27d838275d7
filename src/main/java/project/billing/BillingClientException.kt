package project.billing

import unnamed.BillingResponse

/**
 * Exception message is the response's debug message.
 */
class BillingClientException(details: BillingResponse) : Exception(details.debugMessage) {
    /**
     * Keeps the code so callers can branch on it.
     */
    val responseCode = details.responseCode
}
