/*
 * Category record with a name, a sort order, the ids of its books and localized data per key, all
 * defaulting for Firebase.
 */
package com.miretra.books.entity.content

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

@Keep
@IgnoreExtraProperties
data class Category(val name: String = "", @get:PropertyName("title") internal val title: String = "", @get:PropertyName("image2") internal val image2: String = "", val order: Int = 0, val booksIds: List<String> = listOf(), @get:PropertyName("localization") internal val localization: Map<String, CategoryLocalizedData> = mapOf())
