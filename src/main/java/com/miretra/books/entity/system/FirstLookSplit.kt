/*
 * Single availability flag; a default-constructed instance reports false.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class FirstLookSplit(
    val available: Boolean = false
)
