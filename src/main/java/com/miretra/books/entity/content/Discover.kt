/*
 * Discover content with string-keyed collections and a newreleases list; unknown Firestore fields
 * are ignored.
 */
package com.miretra.books.entity.content

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
@Keep
data class Discover(
    val collections: Map<String, Collection> = emptyMap(),
    val newreleases: List<String> = emptyList(),
)
