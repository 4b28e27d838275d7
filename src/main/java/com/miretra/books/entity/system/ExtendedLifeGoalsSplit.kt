/*
 * Immutable holder of one availability flag, false unless set.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

/**
 * Keep exempts this class from shrinker removal or renaming.
 */
@Keep
data class ExtendedLifeGoalsSplit(val available: Boolean = false)
