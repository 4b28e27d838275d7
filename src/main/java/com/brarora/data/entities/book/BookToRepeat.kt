package com.brarora.data.entities.book

import androidx.annotation.Keep

@Keep
data class BookToRepeat(
    val book: Book,
    val toRepeat: ToRepeat
)
