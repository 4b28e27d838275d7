/*
 * Two onboarding types, each holding its lowercase string value; @Keep keeps them through code
 * shrinking.
 */
package com.brarora.books.analytics.params;

import androidx.annotation.Keep;

@Keep
public enum OnboardingType {
    THREE_SCREENS("three_screens"),
    BOOK_LINK("book_link");

    private final String value;

    OnboardingType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
