/*
 * Serves as a reflective callback for a purchase-history query. When the proxied
 * onPurchaseHistoryResponse fires, it reads each record's JSON through reflection and stores it by
 * product id in the in-app or subscription detail map chosen by productType. It then passes the
 * collected ids to the billing client in a BillingServiceRequest; when no id is collected, the
 * callback runs directly instead. Every stage is guarded by CrashReporter: work on an object
 * listed in crashingObjects is skipped, and a throw is reported against that object instead of
 * propagating.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

import org.json.JSONObject

class PurchaseHistoryHandler(
    val billingClient: BillingClientWrapper,
    val productType: BillingProductType,
    val callback: Runnable
) : InvocationHandler {

    /**
     * Only the method name is checked, so any other proxied method does nothing. The purchase list
     * comes from the second argument, and a missing or non-list one ends the call without running
     * callback.
     */
    fun handleInvocation(proxy: Any, method: Method, args: Array<out Any?>?) {
        if (CrashReporter.crashingObjects.contains(this)) {
            return
        }
        try {
            when (method.name) {
                "onPurchaseHistoryResponse" -> {
                    val purchasesList = args?.getOrNull(1) as? List<*> ?: return
                    
                    val productIds = mutableListOf<String>()
                    
                    // When invokeMethod yields no String, return@forEach moves on to the next
                    // record only, not out of the handler.
                    purchasesList.forEach { purchase ->
                        try {
                            // Wrapper fields are read through the crash guard and are null once the wrapper class is marked as crashing
                            val recordClass = if (!CrashReporter.crashingObjects.contains(BillingClientWrapper::class.java)) {
                                try {
                                    billingClient.purchaseHistoryRecordClass
                                } catch (e: Throwable) {
                                    CrashReporter.handle(BillingClientWrapper::class.java, e)
                                    null
                                }
                            } else {
                                null
                            }
                            val originalJsonMethod = if (!CrashReporter.crashingObjects.contains(BillingClientWrapper::class.java)) {
                                try {
                                    billingClient.getOriginalJsonMethod
                                } catch (e: Throwable) {
                                    CrashReporter.handle(BillingClientWrapper::class.java, e)
                                    null
                                }
                            } else {
                                null
                            }
                            val json = ReflectionHelper.invokeMethod(recordClass, purchase, originalJsonMethod) as? String
                                ?: return@forEach
                            
                            val jsonObject = JSONObject(json)
                            
                            if (jsonObject.has("productId")) {
                                val productId = jsonObject.getString("productId")
                                productIds.add(productId)
                                
                                if (productType == BillingProductType.INAPP) {
                                    // A later record with the same productId overwrites the
                                    // earlier map entry, while the id is added to productIds
                                    // again, so the list keeps duplicates.
                                    BillingClientWrapper.inAppDetails()[productId] = jsonObject
                                } else {
                                    BillingClientWrapper.subsDetails()[productId] = jsonObject
                                }
                            }
                        } catch (e: Exception) {
                            // Skip invalid purchase entries
                        }
                    }
                    
                    if (productIds.isEmpty()) {
                        callback.run()
                        return
                    }
                    
                    // Once the wrapper class is marked crashing, the collected ids are dropped and
                    // callback is not run.
                    if (CrashReporter.crashingObjects.contains(BillingClientWrapper::class.java)) {
                        return
                    }
                    try {
                        if (CrashReporter.crashingObjects.contains(billingClient)) {
                            return
                        }
                        try {
                            billingClient.handle(BillingServiceRequest(billingClient, callback, productType, productIds, 0.toByte()))
                        } catch (e: Throwable) {
                            CrashReporter.handle(billingClient, e)
                        }
                    } catch (e: Throwable) {
                        CrashReporter.handle(BillingClientWrapper::class.java, e)
                    }
                }
            }
        } catch (e: Throwable) {
            CrashReporter.handle(this, e)
        }
    }

    /**
     * Answers Unit after handling, or null when this handler is marked crashing or handling
     * throws; handleInvocation already catches its own throws, so this catch is a second guard.
     */
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        if (CrashReporter.crashingObjects.contains(this)) {
            return null
        }
        return try {
            handleInvocation(proxy, method, args)
            Unit
        } catch (e: Throwable) {
            CrashReporter.handle(this, e)
            null
        }
    }
}
