/*
 * Defines the shared contract for reading-progress records. Progress is reported as progressCount
 * out of maxProgress, and both hide and reset return a Progress value that callers keep.
 */
package com.miretra.books.entity.book

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
@Keep
interface Progress {

    val bookId: String
    val challengeId: String
    val state: State
    val format: Format
    val added: Long
    val updated: Long
    val addSource: Source
    val hidden: Boolean
    val everFinished: Boolean
    fun hide(hide: Boolean): Progress

    fun maxProgress(): Int

    fun progressCount(): Int

    fun reset(): Progress

}
