/*
 * Two record keys, each defaulting to RecordsKeys.defaultKey() when the object is constructed.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep
import unnamed.RecordsKeys

@Keep
data class SummaryAudio(
    val recordsKeySkip: String = RecordsKeys.defaultKey(),
    val recordsKeyDefault: String = RecordsKeys.defaultKey()
)
