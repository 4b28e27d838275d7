/*
 * Holds two rating-flow flags; by default simple rating is on and the review screen is off.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
class RateSummary(val simpleRate: Boolean = true, val reviewScreen: Boolean = false)
