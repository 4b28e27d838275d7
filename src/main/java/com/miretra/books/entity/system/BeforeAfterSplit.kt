/*
 * Split assignment holding one of three groups, defaulting to CONTROL.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class BeforeAfterSplit(val group: Group = Group.CONTROL) {

    enum class Group {
        CONTROL,
        BEFORE_AFTER,
        BEFORE_AFTER_EMAIL
    }
}
