/*
 * Holds a map from string key to Category, which is empty by default.
 */
package com.miretra.books.entities.content

import androidx.annotation.Keep
import b.j.c.y.p

@Keep
@p
data class Categories(val categories: Map<String, Category> = emptyMap()) {
}
