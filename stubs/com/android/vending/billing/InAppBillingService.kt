/*
 * Serves the billing service's binder calls to Play Billing from a JSON catalog file. onTransact
 * picks each answer by transaction code and reads the catalog anew on every details query.
 * describe and phase then turn each matching product into the store's product JSON, where a
 * catalog price such as "4.99" becomes 4990000 micros.
 */
package com.android.vending.billing

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.math.BigDecimal

/**
 * Stand-in for the store's in-app billing service (the Play Store's, which this host has not).
 * Play Billing binds to it as on a device and talks to it over the service's binder protocol. It
 * offers the products of a catalog file (the setting `store.catalog`, by default
 * `stubs/store-catalog.json`) and takes no payment: every purchase is answered BILLING_UNAVAILABLE,
 * nothing is ever owned, so no purchase grants access.
 */
class InAppBillingService : Service() {

    override fun onBind(intent: Intent): IBinder = Store(File(System.getProperty("store.catalog") ?: "stubs/store-catalog.json"))

    class Store(private val catalog: File) : Binder() {

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            if (code !in ANSWERED) return super.onTransact(code, data, reply, flags)
            data.enforceInterface(DESCRIPTOR)
            val apiVersion = data.readInt()
            data.readString()
            val answer: Any = when (code) {
                IS_BILLING_SUPPORTED, IS_BILLING_SUPPORTED_EXTRA -> OK
                GET_SKU_DETAILS, GET_SKU_DETAILS_EXTRA -> {
                    val type = data.readString()
                    val ids = data.readTypedBundle()?.getStringArrayList("ITEM_ID_LIST").orEmpty()
                    response(OK).apply { putStringArrayList("DETAILS_LIST", details(type, ids)) }
                }
                GET_PURCHASES, GET_PURCHASES_EXTRA, GET_PURCHASE_HISTORY -> response(OK).apply {
                    listOf("INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST")
                        .forEach { putStringArrayList(it, ArrayList()) }
                }
                CONSUME -> ITEM_NOT_OWNED
                CONSUME_EXTRA, ACKNOWLEDGE -> response(ITEM_NOT_OWNED)
                else -> response(BILLING_UNAVAILABLE).apply { putString("DEBUG_MESSAGE", "This store takes no payment (api $apiVersion).") }
            }
            reply?.writeNoException()
            if (answer is Int) reply?.writeInt(answer) else reply?.run { writeInt(1); (answer as Bundle).writeToParcel(this, 0) }
            return true
        }

        private fun Parcel.readTypedBundle(): Bundle? = if (readInt() != 0) Bundle.CREATOR.createFromParcel(this) else null

        private fun response(code: Int) = Bundle().apply { putInt("RESPONSE_CODE", code) }

        /** The catalog's products of this type with these ids, as the store describes them. */
        private fun details(type: String?, ids: List<String>): ArrayList<String> {
            val products = JSONArray(catalog.readText())
            return ArrayList((0 until products.length()).map(products::getJSONObject)
                .filter { it.getString("id") in ids && it.getString("type") == type }
                .map { describe(it).toString() })
        }

        private fun describe(product: JSONObject): JSONObject {
            val id = product.getString("id")
            val price = phase(product.getString("price"), product.optString("period"), 1, 0)
            val json = JSONObject().put("productId", id).put("type", product.getString("type"))
                .put("title", product.getString("name")).put("name", product.getString("name"))
                .put("description", "").put("skuDetailsToken", "catalog:$id")
            if (product.getString("type") == "inapp") return json.put("oneTimePurchaseOfferDetails", price)
            val base = JSONObject().put("basePlanId", "base").put("offerIdToken", "$id:base")
                .put("offerTags", JSONArray()).put("pricingPhases", JSONArray().put(price))
            val offers = JSONArray().put(base)
            product.optString("intro").takeIf { it.isNotEmpty() }?.let { intro ->
                offers.put(
                    JSONObject().put("basePlanId", "base").put("offerId", "intro").put("offerIdToken", "$id:intro")
                        .put("offerTags", JSONArray())
                        .put("pricingPhases", JSONArray().put(phase(intro, product.getString("period"), 2, 1)).put(price))
                )
            }
            product.optString("trial").takeIf { it.isNotEmpty() }?.let { trial ->
                offers.put(
                    JSONObject().put("basePlanId", "base").put("offerId", "trial").put("offerIdToken", "$id:trial")
                        .put("offerTags", JSONArray())
                        .put("pricingPhases", JSONArray().put(phase("0", trial, 2, 1)).put(price))
                )
            }
            return json.put("subscriptionOfferDetails", offers)
        }

        private fun phase(price: String, period: String, recurrence: Int, cycles: Int): JSONObject {
            val amount = BigDecimal(price)
            return JSONObject()
                .put("formattedPrice", if (amount.signum() == 0) "Free" else "$$price")
                .put("priceAmountMicros", amount.movePointRight(6).toLong())
                .put("priceCurrencyCode", "USD")
                .put("billingPeriod", period).put("recurrenceMode", recurrence).put("billingCycleCount", cycles)
        }
    }

    companion object {
        const val ACTION_BIND = "com.android.vending.billing.InAppBillingService.BIND"
        const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"

        private const val OK = 0
        private const val BILLING_UNAVAILABLE = 3
        private const val ITEM_NOT_OWNED = 8

        private const val IS_BILLING_SUPPORTED = 1
        private const val GET_SKU_DETAILS = 2
        private const val GET_BUY_INTENT = 3
        private const val GET_PURCHASES = 4
        private const val CONSUME = 5
        private const val GET_BUY_INTENT_EXTRA = 8
        private const val GET_PURCHASE_HISTORY = 9
        private const val IS_BILLING_SUPPORTED_EXTRA = 10
        private const val GET_PURCHASES_EXTRA = 11
        private const val CONSUME_EXTRA = 12
        private const val GET_SKU_DETAILS_EXTRA = 901
        private const val ACKNOWLEDGE = 902
        private val ANSWERED = setOf(
            IS_BILLING_SUPPORTED, GET_SKU_DETAILS, GET_BUY_INTENT, GET_PURCHASES, CONSUME, GET_BUY_INTENT_EXTRA,
            GET_PURCHASE_HISTORY, IS_BILLING_SUPPORTED_EXTRA, GET_PURCHASES_EXTRA, CONSUME_EXTRA,
            GET_SKU_DETAILS_EXTRA, ACKNOWLEDGE
        )
    }
}
