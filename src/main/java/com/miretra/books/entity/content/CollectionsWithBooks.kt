/*
 * Pairs one collection with a list of Book entities; neither field has a default.
 */
package com.miretra.books.entity.content

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.miretra.books.entity.book.Book

@IgnoreExtraProperties
@Keep
data class CollectionsWithBooks(
    val collection: Collection,
    val books: List<Book>
)
