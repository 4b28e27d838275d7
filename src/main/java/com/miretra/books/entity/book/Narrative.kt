/*
 * Describes a narrative as a Firebase Realtime Database record. Every field has a default, so the
 * data class gets a no-argument constructor for reading records, and unknown keys in a stored
 * record are ignored.
 */
package com.miretra.books.entity.book

import project.entity.book.Content
import project.entity.book.LocalizedData

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

/**
 * The bookId property is read from and written to the book_id key rather than its own name.
 */
@IgnoreExtraProperties
@Keep
data class Narrative(
    @get:PropertyName("book_id") @set:PropertyName("book_id") var bookId: String = "",
    val chaptersCount: Int = 0,
    val explainerImage: String = "",
    override val timeToRead: Int = 0,
    override val enabled: Boolean = false,
    override val id: String = "",
    override val categories: List<String> = emptyList(),
    override val desires: List<String> = emptyList(),
    override val keywords: List<String> = emptyList(),
    override val title: String = "",
    override val author: String = "",
    override val overview: String = "",
    override val image: String = "",
    override val supportedLanguages: List<String> = emptyList(),
    override val donateLink: String = "",
    override val localization: Map<String, LocalizedData> = emptyMap()
) : Content {
    /**
     * This value is computed, not stored, so every narrative reports itself as available whatever
     * enabled holds.
     */
    override val isAvailable: Boolean get() = true
}
