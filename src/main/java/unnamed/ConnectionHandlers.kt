package unnamed

import android.util.Log
import com.android.billingclient.api.BillingClient

/** What a held billing connection does when it is up, and when it fails. */
class ConnectionHandlers(val onConnected: (BillingClient) -> Unit, val onError: (Throwable) -> Unit) {

    companion object {
        /** Only holds the connection; a failure is logged. */
        @JvmField
        val DEFAULT = ConnectionHandlers({}, { Log.w("BillingConnection", "Billing connection failed: ${it.message}") })
    }
}
