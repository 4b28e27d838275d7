/*
 * Sealed base holding a bookId, a string list and an integer progress that every subclass shares.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
sealed class OfflineState(
    val bookId:String,
    val data:List<String>,
    val progress:Int
)
