/*
 * Split assignment whose group is CONTROL or A, defaulting to CONTROL.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class PaymentLandingStepsSplit(
    val group: Group = Group.CONTROL,
) {
    enum class Group {
        CONTROL,
        A
    }
}
