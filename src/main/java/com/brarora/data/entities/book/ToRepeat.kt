package com.brarora.data.entities.book

import androidx.annotation.Keep
import g.e.a.c.f_2

@Keep
data class ToRepeat(
    val bookId: String = f_2.c(),
    val repeatTime: Long = f_2.b(),
    val progress: Int = f_2.a(),
) {
    /**
     * True only once the clock is strictly past repeatTime; equal millis gives false.
     */
    fun isTime(): Boolean = System.currentTimeMillis() - repeatTime > 0L
}
