/*
 * Describes a collection by name, title, image, enabled flag, order, book ids and localized
 * variants; every field has a default, with enabled false.
 */
package com.miretra.books.entities.content

import androidx.annotation.Keep
import b.j.c.y.p
import b.j.c.y.q

@Keep
@p
data class Collection(
    val name: String = "",
    @get:q("title")
    internal val title: String = "",
    @get:q("image")
    internal val image: String = "",
    val enabled: Boolean = false,
    val order: Int = 0,
    val bookIds: List<String> = emptyList(),
    @get:q("localization")
    internal val localization: Map<String, CollectionLocalizedData> = emptyMap()
)
