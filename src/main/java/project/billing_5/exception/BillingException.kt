/*
 * Turns a Play Billing result into an exception whose message carries the response code and a
 * short label for listed codes.
 */
package project.billing_5.exception

import com.android.billingclient.api.BillingResult

/**
 * The result is not stored; code 7 gives "Billing error 7: Item already owned", while an unlisted
 * code leaves nothing after the colon.
 */
public class BillingException(
    billingResult: BillingResult,
) : Exception(
    "Billing error ${billingResult.responseCode}: ${
        when (billingResult.responseCode) {
            -3 -> "Service timeout"
            -2 -> "Feature not supported"
            -1 -> "Service disconnected"
            1 -> "User canceled"
            2 -> "Service unavailable"
            3 -> "Billing unavailable"
            4 -> "Item unavailable"
            5 -> "Developer error"
            6 -> "General error"
            7 -> "Item already owned"
            8 -> "Item not owned"
            else -> ""
        }
    }",
)
