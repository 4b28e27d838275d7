/*
 * Bundles delay settings whose defaults leave delays disabled, and derives whether each of the two
 * delays applies.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class DelayedDiscoverShowing(
    val enableDelays: Boolean = false,
    val minDelaySeconds: Int = 0,
    val additionalDelaySeconds: Int = 0,
    val additionalDelayAfterMinDelay: Boolean = true,
    val onlyForFirstSession: Boolean = false,
    val onlyForFirstHome: Boolean = true
) {
    /**
     * For example, enableDelays true with additionalDelaySeconds 0 gives false, and negative
     * seconds also give false.
     */
    val isAdditionalDelayEnable: Boolean
        get() = enableDelays && additionalDelaySeconds > 0

    val isMinDelayEnable: Boolean
        get() = enableDelays && minDelaySeconds > 0
}
