/*
 * One text page holding its page number and an ordered list of content pieces, with defaults so
 * Firebase can build it.
 */
package com.miretra.books.entity.book.summary

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties

@Keep
@IgnoreExtraProperties
data class PageText(val page: Int = 0, val items: List<AtomicContent> = emptyList())
