/*
 * Data holder saying whether rewards are available, which defaults to true.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class Rewards(val available: Boolean = true)
