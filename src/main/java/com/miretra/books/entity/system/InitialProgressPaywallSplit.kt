/*
 * Holds one paywall split-test group and falls back to CONTROL when none is given.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class InitialProgressPaywallSplit(
    val group: Group = Group.CONTROL
) {
    enum class Group {
        CONTROL, BEFORE_AFTER, INITIAL_PROGRESS
    }
}
