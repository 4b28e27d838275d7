/*
 * Wraps a BillingResult as an exception, keeping its debug message and response code.
 */
package project.billing

import com.android.billingclient.api.BillingResult

class BillingClientException(details: BillingResult) : Exception(details.debugMessage) {
    val responseCode = details.responseCode
}
