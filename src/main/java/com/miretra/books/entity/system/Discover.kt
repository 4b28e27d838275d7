/*
 * Three boolean flags, all false unless the caller supplies them.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class Discover(
    val explainers: Boolean = false,
    val personalized: Boolean = false,
    val todayForYouTop: Boolean = false
)
