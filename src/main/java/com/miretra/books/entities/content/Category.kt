/*
 * Describes a category by name, title, image, order, book ids and localized variants; since every
 * field has a default, it has a no-argument constructor.
 */
package com.miretra.books.entities.content

import androidx.annotation.Keep
import b.j.c.y.p
import b.j.c.y.q

@Keep
@p
data class Category(
    val name: String = "",
    @get:q("title")
    internal val title: String = "",
    @get:q("image2")
    internal val image2: String = "",
    val order: Int = 0,
    val booksIds: List<String> = emptyList(),
    @get:q("localization")
    internal val localization: Map<String, CategoryLocalizedData> = emptyMap()
)
