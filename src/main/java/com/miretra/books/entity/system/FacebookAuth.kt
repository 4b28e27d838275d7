/*
 * Holds one showButton flag, which is false when not supplied.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class FacebookAuth(
    val showButton: Boolean = false
)
