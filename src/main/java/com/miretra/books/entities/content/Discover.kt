/*
 * Groups a string-keyed map of Collection with the newreleases list of strings, both empty by
 * default.
 */
package com.miretra.books.entities.content

import androidx.annotation.Keep
import b.j.c.y.p

@Keep
@p
data class Discover(
    val collections: Map<String, Collection> = emptyMap(),
    val newreleases: List<String> = emptyList()
)
