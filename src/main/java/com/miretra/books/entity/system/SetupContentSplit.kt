/*
 * Split holding one availability flag, false unless given otherwise.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class SetupContentSplit(val available: Boolean = false)
