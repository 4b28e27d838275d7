/*
 * Backs the email confirmation step of the infographic offer: it marks the infographic store as
 * submitted, watches the current account and decides whether to ask for an email or confirm one.
 * An account with a non-empty email goes straight to CONFIRM and is submitted, while an empty
 * email or a stream error leaves the user in EMAIL to type one. submitEmail reports the address to
 * analytics and the tracking API, and handleBack steps from EMAIL to CONFIRM before leaving.
 */
package com.miretra.books.presentation.screens.payment.special_offer_infographic.confirm_infographic

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import org.json.JSONException
import org.json.JSONObject

import unnamed.Analytics
import unnamed.ApiLogger
import unnamed.ClosePaymentConfirmEmailViewEvent
import unnamed.ClosePaymentConfirmLaterButtonViewEvent
import unnamed.InfographicConfirmState as InfographicState
import unnamed.InfographicStore
import unnamed.LiveValue
import unnamed.Scheduler
import unnamed.TrackingApi
import unnamed.UserManager
import unnamed.subscribeStream
import unnamed.back
import unnamed.email
import unnamed.track
import unnamed.update

class ConfirmInfographicViewModel(
    infographicStore: InfographicStore,
    userManager: UserManager,
    scheduler: Scheduler,
    private val analytics: Analytics
) : BaseViewModel(HeadwayContext.INFOGRAPHICS) {

    val confirmState = LiveValue<InfographicState>()
    val email = LiveValue<String>()

    fun onClose() {
        analytics.post(
            ClosePaymentConfirmEmailViewEvent(
                headwayContext,
                3
            )
        )
    }

    init {
        infographicStore.submit()

        val currentAccount = userManager.observeCurrent().observeOn(scheduler)
        // An error from the account stream sets EMAIL, so the user can still enter an address by
        // hand.
        track(subscribeStream(
            currentAccount.doOnError { update(confirmState, InfographicState.EMAIL) }
        ) { account ->
            val accountEmail = account.email
            update(confirmState, if (accountEmail.isEmpty()) InfographicState.EMAIL else InfographicState.CONFIRM)
            update(email, accountEmail)
            if (confirmState.value == InfographicState.CONFIRM) {
                submitEmail(accountEmail)
            }
        })
    }

    fun submitEmail(email: String) {
        update(this.email, email)
        analytics.post(ClosePaymentConfirmLaterButtonViewEvent(
            context,
            email,
            1
        ))
        val trackingApi = TrackingApi.instance
        trackingApi.setEmail(email)
        ApiLogger.logMethodCall()
        // Sends the gift event for the current user to the tracking service
        if (trackingApi.isInitialized()) {
            val apiClient = trackingApi.apiClient
            val event = JSONObject()
            // A JSONException here is printed and swallowed, so submitEmail does not propagate it
            // and no request goes out after the failing step.
            try {
                apiClient.addUserToJson(event)
                event.put("eventName", "halloweenGiftAndroid")
                // With org.json, putting null removes the key, so the sent body carries no
                // dataFields entry.
                event.put("dataFields", null)
                apiClient.sendPostRequest("events/track", event)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    fun handleBack() {
        // Back from the EMAIL entry returns to CONFIRM instead of leaving; from any other state,
        // including an unset one, back() closes the screen.
        if (confirmState.value == InfographicState.EMAIL) {
            update(confirmState, InfographicState.CONFIRM)
        } else {
            back()
        }
    }
}
