/*
 * An immutable pairing of a category with its books, kept through code shrinking.
 */
package project.entity.content

import androidx.annotation.Keep

import project.entity.book.Book

import androidx.compose.runtime.Immutable

@Immutable
@Keep
data class CategoryWithBooks(
    val category: Category,
    val books: List<Book>
)
