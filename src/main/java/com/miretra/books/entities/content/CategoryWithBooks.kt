/*
 * Pairs a Category with a list of Book entries; neither has a default, so both must be passed.
 */
package com.miretra.books.entities.content

import androidx.annotation.Keep
import b.j.c.y.p
import com.miretra.books.entities.book.Book

@Keep
@p
data class CategoryWithBooks(
    val category: Category,
    val books: List<Book>
)
