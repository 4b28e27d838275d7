/*
 * Gives a collection's localized title and image, both empty strings by default.
 */
package com.miretra.books.entities.content

import androidx.annotation.Keep
import b.j.c.y.p

@Keep
@p
data class CollectionLocalizedData(val title: String = "", val image: String = "")
