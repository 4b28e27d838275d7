/*
 * Wraps categories in a map keyed by string, the only key type Firebase maps allow.
 */
package com.miretra.books.entity.content

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties

@Keep
@IgnoreExtraProperties
data class Categories(val categories: Map<String, Category> = mapOf())
