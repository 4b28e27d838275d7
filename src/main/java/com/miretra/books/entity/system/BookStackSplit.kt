/*
 * Holds which book stack split group applies, defaulting to CONTROL.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class BookStackSplit(
    val group: Group = Group.CONTROL
) {
    enum class Group {
        CONTROL, A, B, C
    }
}
