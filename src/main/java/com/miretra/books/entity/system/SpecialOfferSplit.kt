/*
 * Records which split group applies, defaulting to CONTROL.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class SpecialOfferSplit(
    val group: SplitGroup = SplitGroup.CONTROL,
) {
    enum class SplitGroup {
        CONTROL,
        A,
        HALLOWEEN
    }
}
