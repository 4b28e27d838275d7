/*
 * Audio summary of a book as an ordered list of audio pages, empty by default.
 */
package com.miretra.books.entity.book.summary

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties

@Keep
@IgnoreExtraProperties
data class SummaryAudio(val pages: List<PageAudio> = emptyList())
