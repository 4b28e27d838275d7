/*
 * Handles calls on a reflective billing-client state listener proxy, keeping
 * BillingClientWrapper.connected in line with setup and disconnect events. On setup finished, it
 * reads the response code from the BillingResult argument by reflection and, on success, sets the
 * flag and runs callback. A disconnect clears the flag. Every call returns null, and any throwable
 * is reported to CrashReporter.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean

class BillingSetupProxyHandler(val callback: Runnable) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
        // While this handler is listed as crashing, every call returns null with no state change.
        if (CrashReporter.crashingObjects.contains(this)) return null
        try {
            when (method.name) {
                "onBillingSetupFinished" -> {
                    // The BillingResult is the first argument; missing or empty args give null
                    // here.
                    val result = args?.getOrNull(0)
                    // If the class or getter cannot be found, the call returns null without
                    // touching the flag or running the callback.
                    val clazz = findClassSafely(
                        "com.android.billingclient.api.BillingResult"
                    ) ?: return null
                    val getResponseCode = getMethodSafely(clazz, "getResponseCode")
                        ?: return null
                    val resultCode =
                        invokeMethodSafely(clazz, result, getResponseCode)
                    // Only response code 0 counts as success; any other code leaves the flag as it
                    // was and skips the callback.
                    if (resultCode == 0) {
                        // Guarded static access; a null flag ends in the outer catch
                        val connected: AtomicBoolean? =
                            if (!CrashReporter.crashingObjects.contains(BillingClientWrapper::class.java)) {
                                try {
                                    BillingClientWrapper.connected
                                } catch (e: Throwable) {
                                    CrashReporter.reportError(BillingClientWrapper::class.java, e)
                                    null
                                }
                            } else {
                                null
                            }
                        // The flag is set before the callback runs, so code started by the
                        // callback already sees the client as connected.
                        connected!!.set(true)
                        callback.run()
                    }
                }

                else -> {
                    // Matches by substring rather than by exact name; every other method falls
                    // through to return null.
                    if (method.name.contains("onBillingServiceDisconnected")) {
                        val connected: AtomicBoolean? =
                            if (!CrashReporter.crashingObjects.contains(BillingClientWrapper::class.java)) {
                                try {
                                    BillingClientWrapper.connected
                                } catch (e: Throwable) {
                                    CrashReporter.reportError(BillingClientWrapper::class.java, e)
                                    null
                                }
                            } else {
                                null
                            }
                        connected!!.set(false)
                    }
                }
            }
        } catch (e: Throwable) {
            // The error is reported against this handler, which is the object the check at the top
            // of invoke looks for.
            CrashReporter.reportError(this, e)
        }
        return null
    }
}
