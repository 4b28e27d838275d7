/*
 * Pairs a category with its content list; neither parameter has a default, so both must always be
 * passed.
 */
package com.miretra.books.entity.content

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties
import com.miretra.books.entity.book.Content

@Keep
@IgnoreExtraProperties
data class CategoryWithContent(val category: Category, val content: List<Content>)
