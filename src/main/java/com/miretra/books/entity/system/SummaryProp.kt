/*
 * A mutable rate with an optional Theme. The rate moves in steps of 0.1 between RATE_MIN and
 * RATE_MAX.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep
import project.entity.system.Theme

@Keep
data class SummaryProp(
        var rate: Float = RATE_DEFAULT,
        var theme: Theme? = null,
) {

    fun increaseRate() {
        // The bound is checked before the step, so starting from 1.0, five calls bring the rate to
        // about 1.5.
        if (rate < RATE_MAX) {
            rate += 0.1f
        }
    }

    fun decreaseRate() {
        if (rate > RATE_MIN) {
            rate -= 0.1f
        }
    }

    companion object {

        const val RATE_MAX = 1.5
        const val RATE_MIN = 0.5
        const val RATE_DEFAULT = 1f

    }
}
