/*
 * Describes a book collection stored in Firestore: display fields, enabled flag, sort order, book
 * ids and localized overrides.
 */
package com.miretra.books.entity.content

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

/**
 * The localization getter is internal, so Kotlin mangles its name; PropertyName keeps the
 * Firestore field as localization.
 */
@IgnoreExtraProperties
@Keep
data class Collection(
    val name: String = "",
    val title: String = "",
    val image: String = "",
    val enabled: Boolean = false,
    val order: Int = 0,
    val bookIds: List<String> = listOf(),
    @get:PropertyName("localization")
    internal val localization: Map<String, CollectionLocalizedData> = mapOf()
)
