/*
 * Records a book's next repeat time and progress, defaulting to now.
 */
package com.brarora.data.entities.book

import androidx.annotation.Keep

@Keep
data class ToRepeat(
    val bookId: String = "",
    val repeatTime: Long = System.currentTimeMillis(),
    val progress: Int = 0,
) {
    /**
     * Strictly greater: a defaulted instance turns due one millisecond after creation.
     */
    fun isTime(): Boolean = System.currentTimeMillis() - repeatTime > 0L
}
