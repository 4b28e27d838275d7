/*
 * Pairs a category with the books listed under it.
 */
package com.miretra.books.entity.content

import androidx.annotation.Keep
import com.miretra.books.entity.book.Book

@Keep
data class CategoryWithBooks(
    val category: Category,
    val books: List<Book>
)
