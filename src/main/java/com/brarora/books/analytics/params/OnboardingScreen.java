/*
 * Onboarding screens, each paired with the lowercase string used as its value; @Keep keeps code
 * shrinking from removing or renaming them.
 */
package com.brarora.books.analytics.params;

import androidx.annotation.Keep;

@Keep
public enum OnboardingScreen {
    BOOKS("books"), BITESIZER("bitesizer"), CATEGORIES("categories"),
    READ("read"), LEARN("learn"), ACHIEVE("achieve");

    private final String value;

    OnboardingScreen(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
