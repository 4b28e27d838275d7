/*
 * Holds a personalization split group and activation time, picked per locale, with a fallback
 * group when time is unavailable.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep
import java.util.Locale
import unnamed.LocaleManager

/**
 * Data container class for personalization split test parameters
 */
@Keep
data class PersonalizationSplit(
    val group: SplitGroup = SplitGroup.INTRO_CHALLENGE,
    val activationTime: Long = Long.MAX_VALUE
) {

    /**
     * Takes both fields from enSplit only when the current locale equals Locale.ENGLISH, otherwise
     * from esSplit.
     */
    constructor(
        enSplit: PersonalizationSplit,
        esSplit: PersonalizationSplit
    ) : this(
        if (LocaleManager.currentLocale() == Locale.ENGLISH) enSplit.group else esSplit.group,
        if (LocaleManager.currentLocale() == Locale.ENGLISH) enSplit.activationTime else esSplit.activationTime
    )

    enum class SplitGroup {
        CONTROL,
        INTRO_CHALLENGE,
        GROWTH_CHALLENGE,
        GROWTH_PLAN
    }

    /**
     * When availableTime is false, an English locale yields GROWTH_CHALLENGE and any other locale
     * yields CONTROL.
     */
    fun eligibleGroup(availableTime: Boolean) = when {
        !availableTime && LocaleManager.currentLocale() == Locale.ENGLISH -> SplitGroup.GROWTH_CHALLENGE
        !availableTime -> SplitGroup.CONTROL
        else -> group
    }
}
