/*
 * One audio page record; every field has a default, which gives the no-argument constructor
 * Firebase needs to deserialize it.
 */
package com.miretra.books.entity.book.summary

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties

@Keep
@IgnoreExtraProperties
data class PageAudio(val page: Int = 0, val title: String = "", val items: Map<String, String> = mapOf())
