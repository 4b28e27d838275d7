/*
 * Title and image pair stored per key in a category's localization map, both empty by default.
 */
package com.miretra.books.entity.content

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties

@Keep
@IgnoreExtraProperties
data class CategoryLocalizedData(val title: String = "", val image: String = "")
