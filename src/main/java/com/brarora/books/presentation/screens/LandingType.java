/*
 * Four landing flows, from payment alone to onboarding before payment.
 */
package com.brarora.books.presentation.screens;

import androidx.annotation.Keep;

@Keep
public enum LandingType {

    PAYMENT_ONLY,
    ONBOARDING_PAYMENT,
    ONBOARDING_DESIRES_PAYMENT,
    JOURNEY_SETUP_PAYMENT
}
