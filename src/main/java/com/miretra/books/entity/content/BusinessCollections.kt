/*
 * Groups string-keyed collections under a domain and an id; keys missing from the database fall
 * back to empty values.
 */
package com.miretra.books.entity.content

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties

@Keep
@IgnoreExtraProperties
data class BusinessCollections(val collections: Map<String, Collection> = mapOf(), val domain: String = "", val id: String = "")
