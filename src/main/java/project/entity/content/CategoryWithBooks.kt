package project.entity.content

import androidx.annotation.Keep

import project.entity.book.Book

import unnamed.ModelMarker

@ModelMarker
@Keep
data class CategoryWithBooks(
    val category: Category,
    val books: List<Book>
)
