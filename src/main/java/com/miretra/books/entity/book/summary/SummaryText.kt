/*
 * Text summary as an ordered list of text pages, empty by default; PageText here resolves to the
 * explicitly imported class.
 */
package com.miretra.books.entity.book.summary

import project.entity.book.summary.PageText

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties

@Keep
@IgnoreExtraProperties
data class SummaryText(val pages: List<PageText> = emptyList())
